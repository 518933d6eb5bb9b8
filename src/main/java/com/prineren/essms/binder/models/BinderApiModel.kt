/*
 * Holds a selection-list reply: Gson fills binderList from the JSON array under Table.
 */
package com.prineren.essms.binder.models

import com.google.gson.annotations.SerializedName

data class BinderApiModel(
    @SerializedName("Table")
    val binderList: List<BinderItem>
)
