/*
 * Models one selectable entry read from the JSON keys Name and Id, plus ready-made placeholder
 * entries.
 */
package com.prineren.essms.binder.models

import com.google.gson.annotations.SerializedName

/** One entry of a selection list; the default entries carry the unset id "-1". */
data class BinderItem(
    @SerializedName("Name")
    val name: String,
    @SerializedName("Id")
    val id: String
) {
    /**
     * Because this is a data class, any item with the same name and id equals a default. All
     * defaults share one id, so only their names tell them apart.
     */
    companion object {
        val defaultSessionBinder = BinderItem("Select Session", "-1")
        val defaultStreamBinder = BinderItem("Select Stream", "-1")
        val defaultClassBinder = BinderItem("Select Class", "-1")
        val defaultSectionBinder = BinderItem("Select Section", "-1")
        val defaultSubjectBinder = BinderItem("Select Subject", "-1")
        val defaultGroupBinder = BinderItem("Select Group", "-1")
        val defaultReferredByBinder = BinderItem("Select Referred By", "-1")
        val defaultStudentBinder = BinderItem("Select Student", "-1")
    }
}
