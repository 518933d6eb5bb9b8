/*
 * Checks Segue.getSegue, which maps a menu title to a navigation target. The target depends on the
 * user type saved in SharedPrefsManager, so signInAs must run before looking up titles that have
 * parent and staff variants. Some targets carry extras, such as a content mode, a session-expiry
 * flag or a title. An unknown title gives null.
 */
package com.prineren.essms.navigation

import com.prineren.essms.modules.academicContent.AcademicContentMode
import com.prineren.shared.appController.UserType
import com.prineren.shared.models.User
import com.prineren.shared.sharedPrefs.SharedPrefsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SegueTest {
    /**
     * Only the user type varies between calls; the other constructor values are fixed.
     */
    private fun signInAs(type: UserType) = SharedPrefsManager.saveUser(User("7", type, "1", null, "auth", false))

    @Test
    fun menuTitlesGiveTheParentOrTheStaffVariant() {
        signInAs(UserType.Parents)
        assertSame(Segue.Attendance, Segue.getSegue("Attendance"))
        assertSame(Segue.ExamGrid, Segue.getSegue("Exam"))
        assertSame(Segue.StudentOnlineClass, Segue.getSegue("Online Class"))
        assertSame(Segue.Fees, Segue.getSegue("Fees"))

        // Saving a staff user switches the same titles to their staff targets with no other reset.
        signInAs(UserType.Staff)
        assertSame(Segue.MarkAttendance, Segue.getSegue("Attendance"))
        assertSame(Segue.UncheckedExams, Segue.getSegue("Exam"))
        assertSame(Segue.OnlineClassSubjectList, Segue.getSegue("Online Class"))
    }

    @Test
    fun extrasCarryTheirModes() {
        // One target class serves both Assignments and Homeworks; they are told apart by the mode
        // in its extra.
        assertEquals(AcademicContentMode.ACADEMIC_ASSIGNMENT, (Segue.getSegue("Assignments") as Segue.AcademicContentList).extra.mode)
        assertEquals(AcademicContentMode.ACADEMIC_HOMEWORK, (Segue.getSegue("Homeworks") as Segue.AcademicContentList).extra.mode)
        // A logout chosen from the menu is not a session expiry.
        assertFalse((Segue.getSegue("Logout") as Segue.Logout).extra.isSessionExpired)
        assertEquals("GPS Tracking", (Segue.getSegue("GPS Tracking") as Segue.Attachment).extra.title)
    }

    @Test
    fun unknownTitleGivesNull() {
        // A title with no mapping gives null rather than throwing.
        assertNull(Segue.getSegue("Library"))
    }
}
