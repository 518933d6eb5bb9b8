/*
 * Six of these are data classes that carry values to the opened screen. The rest have no fields
 * and only name where the Segue goes.
 */
package com.prineren.essms.navigation

import com.prineren.essms.modules.academicContent.AcademicContentMode

// What a Segue hands to the screen it opens.

data class LogoutExtra(val isSessionExpired: Boolean)

/**
 * The title and URL of the attachment to open.
 */
data class AttachmentExtra(val title: String, val url: String)

/**
 * Holds only the mode, as does the upload list's extra below.
 */
data class AcademicContentListExtra(val mode: AcademicContentMode)

data class UploadAcademicContentListExtra(val mode: AcademicContentMode)

/**
 * Holds a content id and a mode. The teacher detail takes the same pair.
 */
data class StudentAcademicContentDetailExtra(val contentId: String, val mode: AcademicContentMode)

data class TeacherAcademicContentDetailExtra(val contentId: String, val mode: AcademicContentMode)

/**
 * Holds no data, like every class after it.
 */
class NoticeDetailExtra

class NewsDetailExtra

class HomeworkDetailExtra

class UploadHomeworkExtra

class DiaryDetailExtra

class UploadDiaryExtra

class UploadStudentDiaryExtra

class MarkAttendanceStudentListExtra

class OnlineClassSubjectDetailExtra

class UploadOnlineClassExtra

class CloseTaskExtra

class DigitalExamCheckingExtra

class ExamExtra

class SubmitTestExtra

class StudentsListExamExtra

class StudentUploadedAnswersExtra

class WebViewExtra

class AddSelfPunchExtra

class SchoolWiseMisExtra

class MisOnlineClassDetailExtra

class MisOnlineClassStudentDataExtra

class AssignmentDetailExtra

class AcademicContentSubmissionListExtra
