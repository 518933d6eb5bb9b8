/*
 * List rows for the MIS screens. Most are flat text values. The tabular and today rows wrap lists
 * of plain objects, which are not list rows themselves.
 */
package com.prineren.essms.modules.mis.model

import com.prineren.core.RecyclerViewListItem

/**
 * Every figure is text here, including those that MisDashboardApiModel allows to be null.
 */
data class MisDashboardItems(
    val branchName: String,
    val employeeData: String,
    val schoolName: String,
    val studentData: String,
    val totalSeats: String,
    val totalEnquiryToday: String,
    val totalRegistrationToday: String,
    val totalAdmissionToday: String,
    val schoolID: String
) : RecyclerViewListItem

/** Each payment mode's collections, one per date label, and the school they are of. */
data class MisFeeCollectionItem(
    val collections: HashMap<String, List<String>>,
    val dates: List<String>,
    val schoolName: String
) : RecyclerViewListItem

/**
 * One row that holds all of today's figures together.
 */
data class SchoolWiseMisTodayListItem(val items: List<SchoolWiseMisTodayItems>) : RecyclerViewListItem

/**
 * Not a list row itself, and its value is a whole number.
 */
data class SchoolWiseMisTodayItems(val name: String, val value: Long, val iconName: String, val colorName: String)

/**
 * The same four values as a row of its own, with the value as text.
 */
data class SchoolWiseMisItem(val name: String, val value: String, val iconName: String, val colorName: String) :
    RecyclerViewListItem

/** One date's collections by payment mode. */
data class SchoolWiseMisTablularItem(val collections: HashMap<String, List<String>>, val title: String)

/**
 * One row that holds every date's table.
 */
data class SchoolWiseMisTabularListItem(val tables: List<SchoolWiseMisTablularItem>) : RecyclerViewListItem

/**
 * The ids are kept as text, although the online class answer sends them as numbers.
 */
data class MisOnlineClassListItem(
    val classId: String,
    val sectionId: String,
    val title: String,
    val totalClasses: String
) : RecyclerViewListItem

/**
 * classSection is one piece of text where the answer sends ClassName and SectionName separately.
 * isLive is a flag where the answer sends ClassStatus as text.
 */
data class MisOnlineClassDetailItem(
    val setupRecordId: String,
    val subjectName: String,
    val topicName: String,
    val classSection: String,
    val totalStudent: String,
    val inStudents: String,
    val percentage: String,
    val onlineClassLink: String,
    val isLive: Boolean
) : RecyclerViewListItem

/**
 * The image URL is non-null here, although the answer may leave it null.
 */
data class MisOnlineClassStudentDataItem(
    val studentName: String,
    val studentImageUrl: String,
    val joinedTime: String,
    val exitedTime: String
) : RecyclerViewListItem
