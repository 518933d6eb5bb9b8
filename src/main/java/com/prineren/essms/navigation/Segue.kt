/*
 * Defines the closed set of navigation destinations. Each destination is either a singleton object
 * when the screen needs no input, or a class that wraps an extra payload or a plain string.
 * Callers build a destination and hand it to whatever performs the navigation. The companion turns
 * a menu title into a destination, and it checks the app controller's user type so that one title
 * can lead parents and other users to different screens. Because the class is sealed, a `when`
 * over `Segue` can be exhaustive, so adding a subtype makes such expressions handle it.
 */
package com.prineren.essms.navigation

import com.prineren.essms.modules.academicContent.AcademicContentMode
import com.prineren.shared.appController.AppControllerContract
import com.prineren.shared.appController.UserType

/**
 * Object subtypes are singletons compared by identity. Class subtypes are not data classes, so
 * each construction is a distinct instance with reference equality: two `NoticeDetail` values
 * built from the same extra are not equal.
 */
sealed class Segue {
    object Login : Segue()

    object Dashboard : Segue()

    /**
     * `getSegue` always builds this with `LogoutExtra(false)`; any other flag value has to come
     * from code that constructs `Logout` directly.
     */
    class Logout(val extra: LogoutExtra) : Segue()

    object Siblings : Segue()

    object SmsHistory : Segue()

    object Notice : Segue()

    class NoticeDetail(val extra: NoticeDetailExtra) : Segue()

    object News : Segue()

    class NewsDetail(val extra: NewsDetailExtra) : Segue()

    object Homework : Segue()

    class HomeworkDetail(val extra: HomeworkDetailExtra) : Segue()

    class UploadHomeWork(val extra: UploadHomeworkExtra) : Segue()

    object Diary : Segue()

    class DiaryDetail(val extra: DiaryDetailExtra) : Segue()

    class UploadDiary(val extra: UploadDiaryExtra) : Segue()

    class UploadStudentDiary(val extra: UploadStudentDiaryExtra) : Segue()

    object Attendance : Segue()

    object AttendanceDetail : Segue()

    object MarkAttendance : Segue()

    class MarkAttendanceStudentList(val extra: MarkAttendanceStudentListExtra) : Segue()

    object Fees : Segue()

    object MyTeachers : Segue()

    /**
     * The menu title "Calendar" resolves to this object, so renaming it means updating the mapping
     * in the companion.
     */
    object Calender : Segue()

    object Syllabus : Segue()

    object Leave : Segue()

    object ApplyLeave : Segue()

    object ApplyStaffLeave : Segue()

    object StaffLeaves : Segue()

    object Profile : Segue()

    object EContent : Segue()

    object LessonPlan : Segue()

    object StudentOnlineClass : Segue()

    object OnlineClassSubjectList : Segue()

    class OnlineClassSubjectDetail(val extra: OnlineClassSubjectDetailExtra) : Segue()

    class UploadOnlineClass(val extra: UploadOnlineClassExtra) : Segue()

    object TaskManagement : Segue()

    object AddTask : Segue()

    class CloseTask(val extra: CloseTaskExtra) : Segue()

    object ReportCard : Segue()

    object HealthRecord : Segue()

    object ExamGrid : Segue()

    class ExamChecking(val extra: DigitalExamCheckingExtra) : Segue()

    class Test(val extra: ExamExtra) : Segue()

    class SubmitTest(val extra: SubmitTestExtra) : Segue()

    object UncheckedExams : Segue()

    class ExamStudentList(val extra: StudentsListExamExtra) : Segue()

    class StudentUploadedAnswers(val extra: StudentUploadedAnswersExtra) : Segue()

    /**
     * `getSegue` builds this for "GPS Tracking" from a title and a fixed URL literal, so that URL
     * is not assembled from any runtime state.
     */
    class Attachment(val extra: AttachmentExtra) : Segue()

    class WebView(val extra: WebViewExtra) : Segue()

    object Update : Segue()

    /**
     * Takes a bare package id string rather than an extra object.
     */
    class GooglePlay(val appPackageId: String) : Segue()

    /**
     * Carries a raw URL string; the "Transport Request" menu title produces this with a fixed form
     * address.
     */
    class Browser(val url: String) : Segue()

    object DownloadStorage : Segue()

    object SelfPunchGrid : Segue()

    class AddSelfPunch(val extra: AddSelfPunchExtra) : Segue()

    object MisDashboard : Segue()

    class SchoolWiseMis(val extra: SchoolWiseMisExtra) : Segue()

    object MisOnlineClass : Segue()

    class MisOnlineClassDetail(val extra: MisOnlineClassDetailExtra) : Segue()

    class MisOnlineClassStudentData(val extra: MisOnlineClassStudentDataExtra) : Segue()

    object OnBoarding : Segue()

    object AddGpsPunch : Segue()

    object Assignment : Segue()

    class AssignmentDetail(val extra: AssignmentDetailExtra) : Segue()

    class UploadAcademicContent(val extra: UploadAcademicContentListExtra) : Segue()

    class AcademicContentSubmissionList(val extra: AcademicContentSubmissionListExtra) : Segue()

    /**
     * The mode in the extra decides what the list shows: "Assignments" passes
     * `ACADEMIC_ASSIGNMENT` and "Homeworks" passes `ACADEMIC_HOMEWORK`.
     */
    class AcademicContentList(val extra: AcademicContentListExtra) : Segue()

    class AcademicContentDetail(val extra: StudentAcademicContentDetailExtra) : Segue()

    class TeacherAcademicContentDetail(val extra: TeacherAcademicContentDetailExtra) : Segue()

    object TransportPunch : Segue()

    object TestingModule : Segue()

    /**
     * Titles are matched exactly and case-sensitively, so "exam" or "Exam " yields null. Singular
     * and plural titles differ: "Assignment" gives the `Assignment` object, while "Assignments"
     * gives a new `AcademicContentList` in assignment mode, and "Homework" versus "Homeworks"
     * works the same way. "Attendance", "Exam" and "Online Class" depend on the role: for example,
     * a parent choosing "Exam" gets `ExamGrid`, and every other user type gets `UncheckedExams`.
     * Class-based results are freshly allocated on each call.
     */
    companion object {
        // The getter runs on every access and queries the controller each time, so a role change
        // is reflected on the next lookup. Any user type other than `UserType.Parents` counts as
        // non-parent.
        private val isParent: Boolean
            get() =
                AppControllerContract.get().userType() == UserType.Parents

        // Maps a menu title to its destination; unknown titles yield null.
        fun getSegue(segueStr: String, params: String? = null): Segue? =
            when (segueStr) {
                "Assignment" -> Assignment
                "Assignments" -> AcademicContentList(AcademicContentListExtra(AcademicContentMode.ACADEMIC_ASSIGNMENT))
                "Attendance" -> if (isParent) Attendance else MarkAttendance
                "Calendar" -> Calender
                "Diary" -> Diary
                "E-Content" -> EContent
                "Exam" -> if (isParent) ExamGrid else UncheckedExams
                "Fees" -> Fees
                "GPS Punch" -> AddGpsPunch
                "GPS Tracking" -> Attachment(AttachmentExtra("GPS Tracking", "http://203.0.113.10/jsp/VehicleLiveTracking.jsp?username=USERNAME_PLACEHOLDER&password=PASSWORD_PLACEHOLDER&vehicle_no=VEHICLE_PLACEHOLDER"))
                "Health Record" -> HealthRecord
                "Homework" -> Homework
                "Homeworks" -> AcademicContentList(AcademicContentListExtra(AcademicContentMode.ACADEMIC_HOMEWORK))
                "Leave" -> Leave
                "Lesson Plan" -> LessonPlan
                "Logout" -> Logout(LogoutExtra(false))
                "MIS" -> MisDashboard
                "My Teacher" -> MyTeachers
                "News" -> News
                "Notice" -> Notice
                "Online Class" -> if (isParent) StudentOnlineClass else OnlineClassSubjectList
                "Report Card" -> ReportCard
                "Self Punch" -> SelfPunchGrid
                "Siblings" -> Siblings
                "Sms-History" -> SmsHistory
                "Syllabus" -> Syllabus
                "Task Management" -> TaskManagement
                "Transport Punch" -> TransportPunch
                "Transport Request" -> Browser("https://forms.office.com/Pages/ResponsePage.aspx?id=FORM_ID_PLACEHOLDER")
                else -> null
            }
    }
}
