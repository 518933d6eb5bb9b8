/*
 * Loads one student's profile through the repository and turns it into the rows of a profile list:
 * a header row, then an Academic Info section, then a Personal Info section. getProfile posts
 * Loading, sends the request, and on a usable result fills items before it posts Success, so
 * observers of the state should read items only after Success arrives. The two bind methods only
 * append to items, so they rely on getProfile having cleared the list and added the header first.
 * Repository errors are posted unchanged as the Error state.
 */
package com.prineren.essms.modules.profile.student

import androidx.lifecycle.MutableLiveData

import com.prineren.core.BaseViewModel
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.modules.profile.ProfileTransformers
import com.prineren.essms.modules.profile.model.ProfileDetailItem
import com.prineren.essms.modules.profile.model.ProfileItem
import com.prineren.essms.modules.profile.model.StudentProfileApiModel
import com.prineren.essms.modules.profile.model.StudentProfileGetRequestParam
import com.prineren.remote.ApiResponseCallBack
import com.prineren.shared.error.StandardizedError
import com.prineren.shared.states.DataFetchState

class StudentProfileViewModel : BaseViewModel() {

    private val repository = StudentProfileRepository(StudentProfileDataContract.get())
    /**
     * Each successful call replaces the header and sections, so calling getProfile again on the
     * same instance shows them once.
     */
    val items: MutableList<RecyclerViewListItem> = mutableListOf()
    private val transformer = ProfileTransformers

    /**
     * The caller owns the LiveData; postValue lets the callback post from whichever thread it runs
     * on, and LiveData may deliver a quick Loading followed by Success to observers as Success
     * alone.
     */
    fun getProfile(stateMachine: MutableLiveData<DataFetchState>) {
        stateMachine.postValue(DataFetchState.Loading)
        // Every value is read from appControllerContract at call time, so a changed student or
        // session is picked up on the next call.
        val param = StudentProfileGetRequestParam(
            appControllerContract.studentId,
            method = "GetStudentInfo",
            userId = appControllerContract.userId,
            appControllerContract.authenticationId,
            appControllerContract.deviceId()
        )
        repository.getProfile(param, object : ApiResponseCallBack<StudentProfileApiModel> {
            override fun onSuccess(response: StudentProfileApiModel?) {
                response?.let {
                    // Only the first studentInfo entry is shown; an empty list posts an error.
                    if (response.studentInfo.isEmpty()) return stateMachine.postValue(DataFetchState.Error(StandardizedError(message = "No Profile Found...")))
                    val info = response.studentInfo[0]
                    val header = transformer.addHeader(info)
                    // Clearing happens only after the empty check passes, so an empty studentInfo
                    // leaves the rows from an earlier call in items.
                    items.clear()
                    items.add(header)
                    // The order of these calls sets the order on screen: header, Academic Info,
                    // then Personal Info.
                    bindAcademicItems(info)
                    bindPersonalInfo(info)
                    stateMachine.postValue(DataFetchState.Success)
                }
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }
        })
    }


    private fun bindAcademicItems(info: StudentProfileApiModel.StudentInfo) {
        val detailItems: MutableList<ProfileDetailItem> = mutableListOf()

        val admissionNo = ProfileDetailItem("Admission No", info.admissionNo)
        // Joins class and section with a spaced dash, for example "VII" and "B" give "VII - B".
        val className = ProfileDetailItem("Class Section", info.className+ " - "+ info.sectionName)
        val rollNo = ProfileDetailItem("Roll No.", info.rollNo.toString())
        val dob = ProfileDetailItem("Date Of Birth", info.studentDob)


        detailItems.add(admissionNo)
        detailItems.add(className)

        // Optional rows sit between class and roll number; with both fields null the section has
        // four rows, with both set it has six.
        info.classRoom?.let{
            val classRoomNo=ProfileDetailItem("Class Room No.", it)
            detailItems.add(classRoomNo)
        }
        info.classTeacherName?.let{
            val classTeacherName=ProfileDetailItem("Class Teacher Name", it)
            detailItems.add(classTeacherName)
        }

        // Roll number and birth date are built above but added here, so they always come after any
        // optional rows.
        detailItems.add(rollNo)
        detailItems.add(dob)

        val item = ProfileItem("Academic Info", detailItems)
        items.add(item)
    }

    private fun bindPersonalInfo(info: StudentProfileApiModel.StudentInfo) {
        val detailItems: MutableList<ProfileDetailItem> = mutableListOf()

        // Only the first-name fields are shown under the Father Name and Mother Name labels.
        val fatherName = ProfileDetailItem("Father Name", info.fatherFirstName)
        val fatherEmail = ProfileDetailItem("Father Email", info.fatherEmail)
        val fatherContact = ProfileDetailItem("Father Contact", info.fatherMobileNo)

        val motherName = ProfileDetailItem("Mother Name", info.motherFirstName)
        val motherEmail = ProfileDetailItem("Mother Email", info.motherEmail)
        val motherContact = ProfileDetailItem("Mother Contact", info.motherMobileNo)



        detailItems.add(fatherName)
        detailItems.add(fatherEmail)
        detailItems.add(fatherContact)

        detailItems.add(motherName)
        detailItems.add(motherEmail)
        detailItems.add(motherContact)

        // House Name is the only optional row here, so Personal Info has six or seven rows.
        info.houseName?.let{
            val houseNameDetail=ProfileDetailItem("House Name", info.houseName)
            detailItems.add(houseNameDetail)
        }


        val item = ProfileItem("Personal Info", detailItems)
        items.add(item)
    }
}
