/*
 * Runs the student profile, staff profile and report card view models against the test server
 * through the ServerTest base, signing in as a parent or teacher first. Each test fetches twice,
 * checks that items were not doubled, then checks the sections and field titles that were built.
 * The user saved in SharedPrefsManager decides which record is requested. Tests switch student or
 * staff by saving a copied user with another id. An id the server has no record of must end in an
 * Error state.
 */
package com.prineren.essms.modules.profile

import com.prineren.essms.ServerTest
import com.prineren.essms.modules.notice.model.AttachmentItem
import com.prineren.essms.modules.profile.model.ProfileDetailItem
import com.prineren.essms.modules.profile.model.ProfileHeaderItem
import com.prineren.essms.modules.profile.model.ProfileItem
import com.prineren.essms.modules.profile.student.StudentProfileViewModel
import com.prineren.essms.modules.profile.teacher.StaffProfileViewModel
import com.prineren.essms.modules.reportCard.ReportCardViewModel
import com.prineren.shared.sharedPrefs.SharedPrefsManager
import com.prineren.shared.states.DataFetchState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileAndReportCardViewModelsTest : ServerTest() {
    /**
     * Pulls the detail titles of a profile section. It throws ClassCastException if the item is
     * not a ProfileItem.
     */
    private fun titles(item: Any) = (item as ProfileItem).details.map(ProfileDetailItem::title)

    @Test
    fun studentProfileShowsHeaderAcademicAndPersonalInfoOnce() {
        signIn("parent", "parent123")
        val viewModel = StudentProfileViewModel()
        assertEquals(DataFetchState.Success, fetch(viewModel::getProfile))
        // A second fetch must not append another copy, so the count stays at three: the header
        // plus two sections.
        fetch(viewModel::getProfile)
        assertEquals(3, viewModel.items.size)
        assertEquals(ProfileHeaderItem("Asha Verma", "Class 5 - A", "https://files.school.example/students/1001.jpg"), viewModel.items[0])
        val academic = viewModel.items[1] as ProfileItem
        assertEquals("Academic Info", academic.title)
        assertEquals(
            listOf("Admission No", "Class Section", "Class Room No.", "Class Teacher Name", "Roll No.", "Date Of Birth"),
            titles(academic)
        )
        // Titles keep a fixed order, so the class room value is the third detail.
        assertEquals(ProfileDetailItem("Class Room No.", "Room 12"), academic.details[2])
        assertEquals("Personal Info", (viewModel.items[2] as ProfileItem).title)
        assertEquals(ProfileDetailItem("House Name", "Blue"), (viewModel.items[2] as ProfileItem).details.last())

        // The sibling has no class room, class teacher or house.
        SharedPrefsManager.saveUser(SharedPrefsManager.getUser()!!.copy(studentId = "1002"))
        // A fresh view model reads the copied user saved just above, so it fetches the other
        // student.
        val sibling = StudentProfileViewModel()
        fetch(sibling::getProfile)
        // Titles without a value are dropped rather than shown empty, and the remaining ones keep
        // their order.
        assertEquals(listOf("Admission No", "Class Section", "Roll No.", "Date Of Birth"), titles(sibling.items[1]))
        assertEquals(
            listOf("Father Name", "Father Email", "Father Contact", "Mother Name", "Mother Email", "Mother Contact"),
            titles(sibling.items[2])
        )

        // A student the server has no record of ends in an error, not in a crash.
        SharedPrefsManager.saveUser(SharedPrefsManager.getUser()!!.copy(studentId = "1999"))
        // Only the state's class is checked, so whatever the Error carries does not matter.
        assertEquals(DataFetchState.Error::class, fetch(StudentProfileViewModel()::getProfile)::class)
    }

    @Test
    fun staffProfileShowsHeaderAndBasicInfoOnce() {
        signIn("teacher", "teacher123")
        val viewModel = StaffProfileViewModel()
        fetch(viewModel::getProfile)
        fetch(viewModel::getProfile)
        // Two fetches still give two items: the header and one basic-info section.
        assertEquals(2, viewModel.items.size)
        assertEquals(ProfileHeaderItem("Anita Rao", "Senior Teacher", "https://files.school.example/staff/601.jpg"), viewModel.items[0])
        assertEquals(
            listOf(
                ProfileDetailItem("Department", "Mathematics"),
                ProfileDetailItem("Designation", "Senior Teacher"),
                ProfileDetailItem("Email", "anita.rao@school.example"),
                ProfileDetailItem("Mobile Number", "9800000601")
            ),
            (viewModel.items[1] as ProfileItem).details
        )

        // A staff user id with no server record ends in Error as well.
        SharedPrefsManager.saveUser(SharedPrefsManager.getUser()!!.copy(userId = "699"))
        assertEquals(DataFetchState.Error::class, fetch(StaffProfileViewModel()::getProfile)::class)
    }

    @Test
    fun reportCardsAreTheStudentsFilesOnce() {
        signIn("parent", "parent123")
        val viewModel = ReportCardViewModel()
        fetch(viewModel::getReportCards)
        // Here the result of the second fetch is checked. The list must still hold just the two
        // files, each with a URL, a file name and a term title.
        assertEquals(DataFetchState.Success, fetch(viewModel::getReportCards))
        assertEquals(
            listOf(
                AttachmentItem("https://files.school.example/reports/1001/term-1.pdf", "term-1.pdf", "Term 1"),
                AttachmentItem("https://files.school.example/reports/1001/term-2.pdf", "term-2.pdf", "Term 2")
            ),
            viewModel.reportCards
        )
    }
}
