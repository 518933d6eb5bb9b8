/*
 * Checks the MisTransformers functions that turn MIS API models into display items. Each model is
 * parsed by Gson from inline JSON. Each test hands the model, or one of its tables, to the
 * matching transformer and compares the result with a complete expected item. Any change to field
 * order, default values or label formats in a transformer therefore fails here. The three tests
 * cover the dashboard, the school-wise report and the online-class screens.
 */
package com.prineren.essms.modules.mis

import com.google.gson.Gson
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
import org.junit.Assert.assertEquals
import org.junit.Test

class MisTransformersTest {
    /**
     * Builds one fee-collection row as JSON text. Values are interpolated without escaping, so
     * they must not contain quotes. The same helper feeds both the dashboard and the school-wise
     * tables, whose date strings differ only in having a time part.
     */
    private fun row(mode: String, amount: String, date: String) =
        """{"ModeOfPayment": "$mode", "TotalCollection": "$amount", "FeeReceiptDate": "$date"}"""

    @Test
    fun dashboardRowsDefaultMissingTotalsAndCollectionsGroupByMode() {
        // Table holds the dashboard row and Table1 the fee collections. The row gives eight of the
        // item's nine values, and one of those is null.
        val model = Gson().fromJson(
            """{"Table": [{"BranchName": "Main", "EmployeeData": "40", "SchoolName": "Green Valley", "StudentData": "600", "TotalSeats": "650",
              "TotalEnquiryToday": null, "TotalRegistrationToday": "2", "SchoolID": "1"}],
            "Table1": [${row("Cash", "100", "2026-09-14T00:00:00")}, ${row("Online", "200", "2026-09-14T00:00:00")}, ${row("Cash", "300", "2026-09-15T00:00:00")}]}""",
            MisDashboardApiModel::class.java
        )
        // Both gaps come out as the string "0" rather than null: the sixth value, from the null
        // enquiry count, and the eighth, which is absent from the JSON.
        assertEquals(
            listOf(MisDashboardItems("Main", "40", "Green Valley", "600", "650", "0", "2", "0", "1")),
            MisTransformers.transformMisDashboardApiModelToDashboardItem(model.dashboardData)
        )
        // Amounts are grouped by payment mode in row order, so Cash keeps 100 then 300. Each
        // distinct date gives one label of day of month plus weekday abbreviation, even though two
        // rows share the first date. The last field is empty on the dashboard.
        assertEquals(
            MisFeeCollectionItem(hashMapOf("Cash" to listOf("100", "300"), "Online" to listOf("200")), listOf("14-Mon", "15-Tue"), ""),
            MisTransformers.misFeeCollectionTransformation(model.feeCollectionData)
        )
    }

    @Test
    fun schoolWiseTilesCollectionsAndOneTablePerDateWithoutTotals() {
        // Table is today's tiles, Table1 the collections (including a row whose mode is Total) and
        // Table2 the running totals.
        val model = Gson().fromJson(
            """{"Table": [{"Name": "Fees today", "Value": 12.9, "IconName": "fee", "ColorName": "green"}],
            "Table1": [${row("Cash", "100", "2026-09-14")}, ${row("Total", "100", "2026-09-14")}, ${row("Cash", "300", "2026-09-15")}, ${row("Online", "50", "2026-09-15")}],
            "Table2": [{"Name": "Students", "Value": 1200, "IconName": "student", "ColorName": "blue"}]}""",
            SchoolWiseMisApiModel::class.java
        )
        // The fractional Value 12.9 becomes the integer 12, so it is truncated, not rounded. The
        // tiles are wrapped in a single list item.
        assertEquals(
            SchoolWiseMisTodayListItem(listOf(SchoolWiseMisTodayItems("Fees today", 12, "fee", "green"))),
            MisTransformers.transformTodayItemsToMisDashboardItems(model)
        )
        // Total tiles keep their value as text instead: the number 1200 becomes "1200".
        assertEquals(listOf(SchoolWiseMisItem("Students", "1200", "student", "blue")), MisTransformers.transformTotalItemsToMisDashboardItems(model))
        // For the chart, the Total mode is kept like any other mode, and the school name passed in
        // fills the last field.
        assertEquals(
            MisFeeCollectionItem(hashMapOf("Cash" to listOf("100", "300"), "Total" to listOf("100"), "Online" to listOf("50")), listOf("14-Mon", "15-Tue"), "Green Valley"),
            MisTransformers.schoolWiseMisFeeCollectionTransformation(model.table1, "Green Valley")
        )
        // The tabular form drops the Total row and makes one table per distinct date, in row
        // order. Each table is headed "Date: " followed by the date as day-month-year, and all
        // tables sit inside one list item.
        assertEquals(
            listOf(SchoolWiseMisTabularListItem(listOf(
                SchoolWiseMisTablularItem(hashMapOf("Cash" to listOf("100")), "Date: 14-09-2026"),
                SchoolWiseMisTablularItem(hashMapOf("Cash" to listOf("300"), "Online" to listOf("50")), "Date: 15-09-2026")
            ))),
            MisTransformers.schoolWiseMisTabularTransformation(model.table1)
        )
    }

    @Test
    fun onlineClassesTheirDetailsAndStudents() {
        val classes = Gson().fromJson(
            """{"Table": [{"ClassId": 21, "SectionId": 31, "ClassName": "Class 5", "SectionName": "A", "TotalClasses": "14"}]}""",
            MisOnlineClassApiModel::class.java
        )
        // Numeric ids turn into strings, and class and section names are joined with " - ".
        assertEquals(listOf(MisOnlineClassListItem("21", "31", "Class 5 - A", "14")), MisTransformers.transformMisOnlineClassApiModelToItems(classes))

        // Shared fields for both detail rows, spliced into the JSON below. The quadruple quote
        // opens the raw string with a literal quote character.
        val detail = """"SubjectName": "Mathematics", "TopicName": "Fractions", "ClassName": "Class 5", "SectionName": "A", "TotalStudent": 30, "InStudents": "27", "Percentage": 90.0, "OnlineClassLink": "https://meet.school.example/5a""""
        // The two rows differ only in record id and in ClassStatus, which is given as a string.
        val details = Gson().fromJson(
            """{"Table": [{"SetupRecordId": 7, $detail, "ClassStatus": "true"}, {"SetupRecordId": 8, $detail, "ClassStatus": "false"}]}""",
            MisOnlineClassDetailApiModel::class.java
        )
        // Numbers become text (30 becomes "30", 90.0 becomes "90.0"), and the string "true"
        // becomes isLive true.
        assertEquals(
            MisOnlineClassDetailItem("7", "Mathematics", "Fractions", "Class 5 - A", "30", "27", "90.0", "https://meet.school.example/5a", true),
            MisTransformers.transformMisOnlineClassDetailApiModelToItems(details)[0]
        )
        // The string "false" gives isLive false. The transformer is called again rather than
        // reusing the earlier result.
        assertEquals(false, MisTransformers.transformMisOnlineClassDetailApiModelToItems(details)[1].isLive)

        val students = Gson().fromJson(
            """{"Table": [{"StudentName": "Asha Verma", "StudentImageUrl": null, "JoinedTime": "10:01", "ExitedTime": "10:45"}]}""",
            MisOnlineClassStudentDataApiModel::class.java
        )
        // A null image URL becomes an empty string.
        assertEquals(
            listOf(MisOnlineClassStudentDataItem("Asha Verma", "", "10:01", "10:45")),
            MisTransformers.transformMisOnlineClassStudentDataApiModelToItems(students)
        )
    }
}
