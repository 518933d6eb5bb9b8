/*
 * Converts MIS API response models into display items: dashboard rows, fee-collection series,
 * school-wise today and total tiles, per-date collection tables, and online-class lists, details
 * and student attendance. Each function maps its input on its own, with no shared state, so the
 * calls can run in any order. Fee data is grouped by payment mode, and receipt dates are formatted
 * through CalendarUtils.dateFormatter.
 */
package com.prineren.essms.modules.mis

import com.prineren.essms.calendar.CalendarUtils
import com.prineren.essms.modules.mis.model.MisDashboardApiModel
import com.prineren.essms.modules.mis.model.MisDashboardItems
import com.prineren.essms.modules.mis.model.MisFeeCollectionItem
import com.prineren.essms.modules.mis.model.MisOnlineClassApiModel
import com.prineren.essms.modules.mis.model.MisOnlineClassDetailApiModel
import com.prineren.essms.modules.mis.model.MisOnlineClassDetailItem
import com.prineren.essms.modules.mis.model.MisOnlineClassListItem
import com.prineren.essms.modules.mis.model.MisOnlineClassStudentDataApiModel
import com.prineren.essms.modules.mis.model.MisOnlineClassStudentDataItem
import com.prineren.essms.modules.mis.model.SchoolWiseMisApiModel
import com.prineren.essms.modules.mis.model.SchoolWiseMisItem
import com.prineren.essms.modules.mis.model.SchoolWiseMisTablularItem
import com.prineren.essms.modules.mis.model.SchoolWiseMisTabularListItem
import com.prineren.essms.modules.mis.model.SchoolWiseMisTodayItems
import com.prineren.essms.modules.mis.model.SchoolWiseMisTodayListItem

object MisTransformers {

    fun transformMisDashboardApiModelToDashboardItem(dashboard: List<MisDashboardApiModel.DashboardData>)
            : List<MisDashboardItems> {
        // Null seat, enquiry, registration and admission counts become "0". The other fields pass
        // through unchanged.
        return dashboard.map {
            MisDashboardItems(
                it.branchName,
                it.employeeData,
                it.schoolName,
                it.studentData,
                it.totalSeats ?: "0",
                it.totalEnquiryToday ?: "0",
                it.totalRegistrationToday ?: "0",
                it.totalAdmissionToday ?: "0",
                it.schoolID
            )
        }
    }

    fun misFeeCollectionTransformation(feeItem: List<MisDashboardApiModel.FeeCollectionData>)
            : MisFeeCollectionItem {
        // For each distinct payment mode, collects that mode's totalCollection values in input
        // order. For example, rows (Cash, 100), (Card, 50), (Cash, 70) give Cash to [100, 70] and
        // Card to [50]. Each list is tied to dateTimes only by position.
        val collectionsByMode = feeItem.map { it.modeOfPayment }.distinct().associateWithTo(HashMap()) { mode ->
            feeItem.filter { it.modeOfPayment == mode }.map { it.totalCollection }
        }
        // Duplicates are removed after formatting to "dd-E". Two raw dates that format alike
        // therefore count once, and dateTimes can be shorter than the number of distinct receipt
        // dates.
        val dateTimes = feeItem.map {
            CalendarUtils.dateFormatter(it.feeReceiptDate, "dd-E")
        }.distinct()

        // The school name is left empty for the overall dashboard.
        return MisFeeCollectionItem(collectionsByMode, dateTimes, "")
    }

    /**
     * Uses the same mode grouping and date formatting as misFeeCollectionTransformation, but
     * carries the given school name instead of an empty one.
     */
    fun schoolWiseMisFeeCollectionTransformation(feeItem: List<SchoolWiseMisApiModel.Table1>, schoolName: String)
            : MisFeeCollectionItem {
        val collectionsByMode = feeItem.map { it.modeOfPayment }.distinct().associateWithTo(HashMap()) { mode ->
            feeItem.filter { it.modeOfPayment == mode }.map { it.totalCollection }
        }
        val dateTimes = feeItem.map {
            CalendarUtils.dateFormatter(it.feeReceiptDate, "dd-E")
        }.distinct()

        return MisFeeCollectionItem(collectionsByMode, dateTimes, schoolName)
    }

    fun transformTodayItemsToMisDashboardItems(todayItems: SchoolWiseMisApiModel): SchoolWiseMisTodayListItem =
        SchoolWiseMisTodayListItem(
            todayItems.misToday.map {
                SchoolWiseMisTodayItems(it.name, it.value.toLong(), it.iconName, it.colorName)
            }
        )

    fun transformTotalItemsToMisDashboardItems(totalItems: SchoolWiseMisApiModel): List<SchoolWiseMisItem> =
        totalItems.misTotal.map {
            SchoolWiseMisItem(it.name, it.value.toString(), it.iconName, it.colorName)
        }

    fun schoolWiseMisTabularTransformation(item: List<SchoolWiseMisApiModel.Table1>)
            : List<SchoolWiseMisTabularListItem> {
        // Raw receipt dates are deduplicated before formatting, in first-seen order, so each
        // distinct raw value gets its own table.
        val dates = item.map { it.feeReceiptDate }.distinct()
        // One table per receipt date, collections grouped by payment mode ("Total" rows excluded)
        val list = dates.map { date ->
            val data = item.filter { it.feeReceiptDate == date }.filter { it.modeOfPayment != "Total" }
            val modes = data.map { it.modeOfPayment }.distinct()
            // Filters the full item list again by date, mode and "Total". This gives the same rows
            // as data. For example, date d1 with rows Cash 100, Cash 30 and Total 130 gives Cash
            // to [100, 30].
            val collectionsByMode = modes.associateWithTo(HashMap()) { mode ->
                item.filter { date == it.feeReceiptDate }
                    .filter { it.modeOfPayment == mode }
                    .filter { it.modeOfPayment != "Total" }
                    .map { it.totalCollection }
            }
            SchoolWiseMisTablularItem(
                collectionsByMode,
                "Date: " + CalendarUtils.dateFormatter(date, "dd-MM-yyyy")
            )
        }

        // All per-date tables are wrapped in one list item. The result always has exactly one
        // element, holding an empty list when the input is empty.
        return arrayListOf(
            SchoolWiseMisTabularListItem(list)
        )
    }

    fun transformMisOnlineClassApiModelToItems(apiModel: MisOnlineClassApiModel): List<MisOnlineClassListItem> =
        apiModel.onlineClassList.map {
            // Ids are turned into strings, and the label joins class and section as "className -
            // sectionName".
            MisOnlineClassListItem(
                it.classId.toString(),
                it.sectionId.toString(),
                "${it.className} - ${it.sectionName}",
                it.totalClasses
            )
        }

    fun transformMisOnlineClassDetailApiModelToItems(apiModel: MisOnlineClassDetailApiModel): List<MisOnlineClassDetailItem> =
        apiModel.onlineClassDetails.map {
            // classStatus becomes true only for the exact, case-sensitive string "true". Any other
            // value gives false.
            MisOnlineClassDetailItem(
                it.setupRecordId.toString(),
                it.subjectName,
                it.topicName,
                "${it.className} - ${it.sectionName}",
                it.totalStudent.toString(),
                it.inStudents,
                it.percentage.toString(),
                it.onlineClassLink,
                it.classStatus == "true"

            )
        }

    fun transformMisOnlineClassStudentDataApiModelToItems(apiModel: MisOnlineClassStudentDataApiModel)
            : List<MisOnlineClassStudentDataItem> = apiModel.studentDetails.map {
        // A null image URL becomes an empty string, while joined and exited times pass through as
        // given.
        MisOnlineClassStudentDataItem(
            it.studentName,
            it.studentImageUrl ?: "",
            it.joinedTime,
            it.exitedTime
        )
    }
}
