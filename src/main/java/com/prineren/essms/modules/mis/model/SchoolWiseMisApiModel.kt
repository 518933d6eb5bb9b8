/*
 * Gson shape of the school-wise MIS answer, in three arrays: today's figures under Table, fee
 * collection rows under Table1 and totals under Table2.
 */
package com.prineren.essms.modules.mis.model

import com.google.gson.annotations.SerializedName

data class SchoolWiseMisApiModel(
    @SerializedName("Table")
    val misToday: List<MisToday>,
    @SerializedName("Table1")
    val table1: List<Table1>,
    @SerializedName("Table2")
    val misTotal: List<MisTotal>
) {
    /**
     * A name and a value, with the names of an icon and a colour. The value may have a fraction.
     */
    data class MisToday(
        @SerializedName("Name")
        val name: String,
        @SerializedName("Value")
        val value: Double,
        @SerializedName("IconName")
        val iconName: String,
        @SerializedName("ColorName")
        val colorName: String
    )

    /**
     * Uses the same keys as MisDashboardApiModel.FeeCollectionData: payment mode, collected total
     * and receipt date.
     */
    data class Table1(
        @SerializedName("ModeOfPayment")
        val modeOfPayment: String,
        @SerializedName("TotalCollection")
        val totalCollection: String,
        @SerializedName("FeeReceiptDate")
        val feeReceiptDate: String
    )

    /**
     * Uses the same keys as MisToday, but the value is a whole number.
     */
    data class MisTotal(
        @SerializedName("Name")
        val name: String,
        @SerializedName("Value")
        val value: Long,
        @SerializedName("IconName")
        val iconName: String,
        @SerializedName("ColorName")
        val colorName: String
    )
}
