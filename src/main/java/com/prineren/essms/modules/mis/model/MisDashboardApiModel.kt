/*
 * Gson shape of the MIS dashboard answer, with school rows under Table and fee collection rows
 * under Table1.
 */
package com.prineren.essms.modules.mis.model

import com.google.gson.annotations.SerializedName

data class MisDashboardApiModel(
    @SerializedName("Table")
    val dashboardData: List<DashboardData>,
    @SerializedName("Table1")
    val feeCollectionData: List<FeeCollectionData>
) {
    /**
     * The four counts marked nullable may be missing, while MisDashboardItems holds the same
     * fields as non-null text.
     */
    data class DashboardData(
        @SerializedName("BranchName")
        val branchName: String,
        @SerializedName("EmployeeData")
        val employeeData: String,
        @SerializedName("SchoolName")
        val schoolName: String,
        @SerializedName("StudentData")
        val studentData: String,
        @SerializedName("TotalSeats")
        val totalSeats: String?,
        @SerializedName("TotalEnquiryToday")
        val totalEnquiryToday: String?,
        @SerializedName("TotalRegistrationToday")
        val totalRegistrationToday: String?,
        @SerializedName("TotalAdmissionToday")
        val totalAdmissionToday: String?,
        @SerializedName("SchoolID")
        val schoolID: String
    )

    /**
     * One collected total for each payment mode and receipt date.
     */
    data class FeeCollectionData(
        @SerializedName("ModeOfPayment")
        val modeOfPayment: String,
        @SerializedName("TotalCollection")
        val totalCollection: String,
        @SerializedName("FeeReceiptDate")
        val feeReceiptDate: String
    )
}
