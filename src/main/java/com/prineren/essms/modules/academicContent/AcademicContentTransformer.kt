/*
 * Maps academic content API responses into the item models used on teacher and student screens.
 * The list methods keep only rows whose type equals the requested mode. The detail methods read
 * header fields from the first row of a table and turn file rows into AttachmentItem entries.
 * Student submissions flow from transformTeacherContentDetailToSubmissionItems into
 * transformSubmissionModelsToStudentItems. A few nullable fields are replaced with empty text or
 * zero so the items hold non-null values.
 */
package com.prineren.essms.modules.academicContent

import com.prineren.essms.modules.academicContent.models.AcademicContentDetailApiModel
import com.prineren.essms.modules.academicContent.models.AcademicContentSubmissionModels
import com.prineren.essms.modules.academicContent.models.StudentAcademicContentDetailHeaderItem
import com.prineren.essms.modules.academicContent.models.StudentAcademicContentListApiModel
import com.prineren.essms.modules.academicContent.models.StudentAcademicContentListItem
import com.prineren.essms.modules.academicContent.models.TeacherAcademicContentDetailApiModel
import com.prineren.essms.modules.academicContent.models.TeacherAcademicContentDetailStudentListItems
import com.prineren.essms.modules.academicContent.models.TeacherAcademicContentListApiModel
import com.prineren.essms.modules.academicContent.models.TeacherAcademicContentListItem
import com.prineren.essms.modules.academicContent.models.TeacherAcademicContentStudentDetailApiModel
import com.prineren.essms.modules.notice.model.AttachmentItem
import com.prineren.shared.utils.fileName

object AcademicContentTransformer {

        /**
         * The type comparison is exact string equality, so a mode that differs only in case
         * matches nothing and yields an empty list. recordID is turned into text, and a null
         * subjectName becomes "".
         */
        fun transformApiModelToTeacherAcademicContentListItems(apiModel: List<TeacherAcademicContentListApiModel.Table>, mode:String): List<TeacherAcademicContentListItem> {
            return apiModel.filter { it.type == mode }.map {
                TeacherAcademicContentListItem(
                    recordID = it.recordID.toString(),
                    title = it.title,
                    description = it.description,
                    submissionDate = it.submissionDate,
                    activeFrom = it.activeFrom,
                    activeTo = it.activeTo,
                    referredBy = it.referredBy,
                    totalStudent = it.totalStudent,
                    submittedStudent = it.submittedStudent,
                    subject = it.subjectName ?: ""
                )
            }
        }
    /**
     * Filters the same way as the teacher list, but reads the lowercase recordid field and passes
     * subjectName through unchanged.
     */
    fun transformAcademicContentApiModelToItem(apiModel: List<StudentAcademicContentListApiModel.Table>, mode:String): List<StudentAcademicContentListItem> {
        return apiModel.filter { it.type == mode }.map {
            StudentAcademicContentListItem(
                recordID = it.recordid.toString(),
                title = it.title,
                submissionDate = it.submissionDate,
                subjectName = it.subjectName,
                activeFrom = it.activeFrom,
                description = it.description,
                maxMarks = it.maxMarks,
                submitted = it.submitted
            )
        }
    }

    fun transformApiModelToAcademicContentDetailHeader(apiModel: AcademicContentDetailApiModel): StudentAcademicContentDetailHeaderItem {
        // Only the first row of table is read, and an empty table throws
        // IndexOutOfBoundsException.
        return apiModel.table[0].let {
            // Null fallbacks: activeFrom and teacherRemark become empty text, marksObtained
            // becomes 0f and rating becomes 0. For example, a row with marksObtained null and
            // rating 4 gives 0f and 4.
            StudentAcademicContentDetailHeaderItem(
                subject = it.subjectName,
                title = it.title,
                referredBy = it.referredby,
                activeFrom = it.activeFrom.orEmpty(),
                submissionDate = it.submissionDate,
                description = it.description,
                maxMarks = it.maxMarks,
                marksObtained = it.marksObtained?.toFloat() ?:0f,
                rating = it.rating ?:0,
                teacherRemark =  it.teacherRemark ?: ""
            )
        }
    }

    /**
     * Teacher-side files come from table1 and are always built as not deletable. The fileName()
     * result of the same value fills both the second and third arguments.
     */
    fun transformApiModelToAttachmentItems(apiModel: AcademicContentDetailApiModel): List<AttachmentItem> {
        return apiModel.table1.map {
            AttachmentItem(it.fileName,it.fileName.fileName(),it.fileName.fileName(),false)
        }
    }

    /**
     * Student uploads come from table2, and the caller decides whether they are deletable rather
     * than it being fixed false as it is for table1.
     */
    fun transformApiModelToStudentAttachmentItem(apiModel: AcademicContentDetailApiModel, isDeletable:Boolean): ArrayList<AttachmentItem> {
        return apiModel.table2.map {
            AttachmentItem(it.fileURL,it.fileURL.fileName(),it.fileURL.fileName(),isDeletable)
        } as ArrayList<AttachmentItem>
    }


    fun teacherAcademicContentDetailHeaderItem(apiModel: List<TeacherAcademicContentDetailApiModel.ContentDetail>): TeacherAcademicContentListItem {
        // first() throws NoSuchElementException on an empty list. The header reuses the list item
        // type, with uploadID placed in recordID and a null subjectName becoming "".
        return apiModel.first().let {
            TeacherAcademicContentListItem(
                recordID = it.uploadID.toString(),
                title = it.title,
                description = it.description,
                submissionDate = it.submissionDate,
                activeFrom = it.activeFrom,
                activeTo = it.activeTo,
                referredBy = it.referredBy,
                totalStudent = it.totalStudent,
                submittedStudent = it.submittedStudent,
                subject =  it.subjectName ?: ""
            )
        }
    }

    /**
     * Numeric fields are turned into text with toString(). submitted becomes true only for the
     * exact string "Yes", so "yes", "Y" or any other value counts as not submitted.
     */
    fun transformSubmissionModelsToStudentItems(apiModel:List<AcademicContentSubmissionModels>): List<TeacherAcademicContentDetailStudentListItems> {
        return apiModel.map {
        TeacherAcademicContentDetailStudentListItems(
                studentName = it.studentName,
                studentId = it.studentID.toString(),
                marksObtained = it.marksObtained.toString(),
                remarks = it.remarks,
                recordDetailId = it.recordDetailID.toString(),
                rating = it.rating.toString(),
                submissionDate = it.submissionDate,
                submitted = it.submitted == "Yes",
                className = it.className,
                sectionName =it.sectionName,
                streamName =  it.streamName
            )
            }
    }

    /**
     * Copies each StudentDetail field for field into the submission model, which is the input
     * transformSubmissionModelsToStudentItems expects. No values are changed or defaulted here.
     */
    fun transformTeacherContentDetailToSubmissionItems(apiModel:List<TeacherAcademicContentDetailApiModel.StudentDetail>):List<AcademicContentSubmissionModels>{
        return apiModel.map {
            AcademicContentSubmissionModels(
                marksObtained =it.marksObtained,
                rating =it.rating,
                recordDetailID =it.recordDetailID,
                recordID =it.recordID,
                remarks =it.remarks,
                studentID =it.studentID,
                studentName =it.studentName,
                submissionDate =it.submissionDate,
                submitted =it.submitted,
                className =it.className,
                sectionName =it.sectionName,
                streamName =it.streamName
            )
        }
    }

    fun transformTeacherAcademicContentDetailApiModelToAttachments(model: TeacherAcademicContentDetailApiModel): List<AttachmentItem> {
        // Only three arguments are passed here. The fourth AttachmentItem argument, which the
        // table2 method fills from isDeletable, is left to the constructor's default.
        return model.attachments.map {
            AttachmentItem(it.fileName,it.fileName.fileName(),it.fileName.fileName())
        }
    }

    fun transformAcademicContentStudentDetailToAttachments(apiModel: TeacherAcademicContentStudentDetailApiModel): List<AttachmentItem> {
        // Files uploaded by one student are read from fileURL. Like the method above, this leaves
        // the fourth AttachmentItem argument to its default.
        return apiModel.uploadedFiles.map {
            AttachmentItem(it.fileURL,it.fileURL.fileName(),it.fileURL.fileName())
        }
    }
}
