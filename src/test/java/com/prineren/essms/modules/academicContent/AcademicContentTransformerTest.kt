/*
 * Checks AcademicContentTransformer on server answers parsed by Gson, with no server running. A
 * student detail's Table, Table1 and Table2 become a header and two attachment lists. A teacher
 * detail becomes a header list item, submission items and attachments. Each attachment keeps the
 * full URL, with the part after the last '/' in its second and third fields.
 */
package com.prineren.essms.modules.academicContent

import com.google.gson.Gson
import com.prineren.essms.modules.academicContent.models.AcademicContentDetailApiModel
import com.prineren.essms.modules.academicContent.models.StudentAcademicContentDetailHeaderItem
import com.prineren.essms.modules.academicContent.models.TeacherAcademicContentDetailApiModel
import com.prineren.essms.modules.academicContent.models.TeacherAcademicContentListItem
import com.prineren.essms.modules.academicContent.models.TeacherAcademicContentStudentDetailApiModel
import com.prineren.essms.modules.notice.model.AttachmentItem
import org.junit.Assert.assertEquals
import org.junit.Test

class AcademicContentTransformerTest {
    private val transformer = AcademicContentTransformer
    /**
     * Used only as a prefix for the URLs; nothing is fetched from it.
     */
    private val files = "https://files.school.example"

    @Test
    fun studentDetailGivesItsHeaderWithDefaultsAndBothAttachmentKinds() {
        // Table holds the content row, Table1 rows carry AttachmentRecordID and FileName, and
        // Table2 rows carry FileURL with a SubmissionRecordID.
        val model = Gson().fromJson(
            """{"Table": [{"AdmissionNo": "ADM-1001", "ClassSec": "5-A", "description": "Solve every question.", "MarksRequired": true,
              "MaxMarks": 20, "recorddetailId": 11, "Recordid": 301, "referredby": "Anita Rao", "Requiredsubmission": true, "SchoolId": 1,
              "SessionID": 2, "SessionId1": 2, "StuName": "Asha Verma", "StudentId": 1001, "SubjectName": "Mathematics",
              "SubmissionDate": "2026-09-20T00:00:00", "Submitted": true, "Title": "Fractions worksheet", "type": "Assignment",
              "ActiveFrom": null, "ActiveTo": null, "TeacherRemark": null, "MarksObtained": null, "Rating": null}],
            "Table1": [{"AttachmentRecordID": 1, "FileName": "$files/content/301/sheet.pdf", "RecordID": 301}],
            "Table2": [{"FileURL": "$files/submissions/11/answer.jpg", "RecordDetailID": 11, "SubmissionRecordID": 5}]}""",
            AcademicContentDetailApiModel::class.java
        )
        // Nulls in the answer come out as empty strings and zeros, while SubmissionDate is kept as
        // sent, time part included.
        assertEquals(
            StudentAcademicContentDetailHeaderItem("Mathematics", "Fractions worksheet", "Anita Rao", "", "2026-09-20T00:00:00", "Solve every question.", 20, 0f, 0, ""),
            transformer.transformApiModelToAcademicContentDetailHeader(model)
        )
        assertEquals(listOf(AttachmentItem("$files/content/301/sheet.pdf", "sheet.pdf", "sheet.pdf")), transformer.transformApiModelToAttachmentItems(model))
        // The true flag passed in is carried into the fourth field of the submission attachment.
        assertEquals(
            listOf(AttachmentItem("$files/submissions/11/answer.jpg", "answer.jpg", "answer.jpg", true)),
            transformer.transformApiModelToStudentAttachmentItem(model, true)
        )
    }

    @Test
    fun teacherDetailGivesItsHeaderSubmissionsAndAttachments() {
        // Both submission rows share these fields; only marks, rating, ids, remarks and Submitted
        // differ.
        val student = """"RecordID": 401, "StudentName": "Asha Verma", "SubmissionDate": "2026-09-19", "ClassName": "Class 5", "SectionName": "A", "StreamName": "Primary""""
        val model = Gson().fromJson(
            """{"Table": [{"UploadID": 401, "Title": "Motion", "Description": "Write it up.", "SubmissionDate": "2026-10-15", "ActiveFrom": "2026-10-01",
              "ActiveTo": "2026-10-15", "ReferredBy": "Anita Rao", "TotalStudent": "28", "SubmittedStudent": "1", "SubjectName": null}],
            "Table1": [{"MarksObtained": 8, "Rating": 4, "RecordDetailID": 11, "StudentID": 1001, "Remarks": "Good", "Submitted": "Yes", $student},
                       {"MarksObtained": 0, "Rating": 0, "RecordDetailID": 12, "StudentID": 1002, "Remarks": "", "Submitted": "No", $student}],
            "Table2": [{"FileName": "$files/content/401/motion.pdf"}]}""",
            TeacherAcademicContentDetailApiModel::class.java
        )
        // A null SubjectName becomes "" in the header item, and UploadID becomes its string id.
        assertEquals(
            TeacherAcademicContentListItem("401", "Motion", "Write it up.", "2026-10-15", "2026-10-01", "2026-10-15", "Anita Rao", "28", "1", ""),
            transformer.teacherAcademicContentDetailHeaderItem(model.contentDetail)
        )
        // Submission items go through a second transform into student items, where Submitted "Yes"
        // and "No" become true and false.
        val students = transformer.transformSubmissionModelsToStudentItems(transformer.transformTeacherContentDetailToSubmissionItems(model.studentDetail))
        assertEquals(listOf(true, false), students.map { it.submitted })
        // Numbers from the answer come out as strings: student id, marks, rating and record detail
        // id.
        assertEquals(listOf("1001", "8", "4", "11"), students[0].run { listOf(studentId, marksObtained, rating, recordDetailId) })
        assertEquals(listOf(AttachmentItem("$files/content/401/motion.pdf", "motion.pdf", "motion.pdf")), transformer.transformTeacherAcademicContentDetailApiModelToAttachments(model))

        // A student's uploads are read from the FileURL in Table into the same attachment shape.
        val uploads = Gson().fromJson("""{"Table": [{"FileURL": "$files/uploads/12/page.png"}]}""", TeacherAcademicContentStudentDetailApiModel::class.java)
        assertEquals(listOf(AttachmentItem("$files/uploads/12/page.png", "page.png", "page.png")), transformer.transformAcademicContentStudentDetailToAttachments(uploads))
    }
}
