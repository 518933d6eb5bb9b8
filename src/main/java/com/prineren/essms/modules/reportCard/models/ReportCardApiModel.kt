/*
 * Gson shape of the report cards answer: under Table, each card's file URL and title.
 */
package com.prineren.essms.modules.reportCard.models

import com.google.gson.annotations.SerializedName

data class ReportCardApiModel(
    @SerializedName("Table")
    val reportCards: List<ReportCard>
) {
    data class ReportCard(
        @SerializedName("FileUrl")
        val fileUrl: String,
        @SerializedName("TitleName")
        val titleName: String
    )
}
