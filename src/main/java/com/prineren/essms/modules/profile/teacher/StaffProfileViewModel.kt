/*
 * Loads the logged-in staff member's profile and turns it into a header row plus one Basic Info
 * section for a list screen. getProfile posts Loading, requests the profile, and on a non-empty
 * result rebuilds items and posts Success; repository errors become the Error state unchanged.
 * bindAllItems appends to items, so it relies on getProfile having cleared the list and added the
 * header first.
 */
package com.prineren.essms.modules.profile.teacher

import androidx.lifecycle.MutableLiveData

import com.prineren.core.BaseViewModel
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.modules.profile.ProfileTransformers
import com.prineren.essms.modules.profile.model.ProfileDetailItem
import com.prineren.essms.modules.profile.model.ProfileItem
import com.prineren.essms.modules.profile.model.StaffProfileApiModel
import com.prineren.essms.modules.profile.model.StaffProfileParams
import com.prineren.remote.ApiResponseCallBack
import com.prineren.shared.error.StandardizedError
import com.prineren.shared.states.DataFetchState

class StaffProfileViewModel : BaseViewModel() {

    private val repository = StaffProfileRepository(StaffProfileDataContract.get())


     /**
      * Refilled on each success, so repeat calls show the header and Basic Info section once.
      */
     var items:MutableList<RecyclerViewListItem> = mutableListOf()
    private val transformer =ProfileTransformers

    fun getProfile(stateMachine : MutableLiveData<DataFetchState>){
        stateMachine.postValue(DataFetchState.Loading)
        // Unlike the student profile request, no student id or method name is sent; only the user,
        // device and authentication ids from appControllerContract.
        val params= StaffProfileParams(appControllerContract.userId,
            appControllerContract.deviceId(),
            appControllerContract.authenticationId)

        repository.getStaffProfile(params,object : ApiResponseCallBack<StaffProfileApiModel>{
            override fun onSuccess(response: StaffProfileApiModel?) {
                response?.let {
                    // Only the first teacherProfile entry is used; an empty list posts an error.
                    if (response.teacherProfile.isEmpty()) return stateMachine.postValue(DataFetchState.Error(StandardizedError(message = "No Profile Found...")))
                    // The same first entry feeds both the header and the Basic Info rows.
                    val header=transformer.addStaffHeader(response.teacherProfile[0])
                    // Cleared only after the empty check, so a response with no entries leaves
                    // rows from an earlier call in place.
                    items.clear()
                    items.add(header)
                    bindAllItems(response.teacherProfile[0])
                    stateMachine.postValue(DataFetchState.Success)
                }
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }
        })
    }


    private fun bindAllItems(info: StaffProfileApiModel.TeacherProfile) {
        val detailItems: MutableList<ProfileDetailItem> = mutableListOf()

        val department = ProfileDetailItem("Department", info.department)
        val designation = ProfileDetailItem("Designation", info.designation)
        val email = ProfileDetailItem("Email", info.email)
        val mobileNumber = ProfileDetailItem("Mobile Number", info.mobileNo)



        // No field is checked before adding, so the section always has exactly four rows, in the
        // order Department, Designation, Email, Mobile Number.
        detailItems.add(department)
        detailItems.add(designation)
        detailItems.add(email)

        detailItems.add(mobileNumber)


        val item = ProfileItem("Basic Info", detailItems)
        items.add(item)
    }


}
