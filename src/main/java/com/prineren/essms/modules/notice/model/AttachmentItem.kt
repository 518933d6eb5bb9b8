/*
 * One attachment: its link, file name and the title to show. It cannot be deleted unless the
 * caller asks for that.
 */
package com.prineren.essms.modules.notice.model

import com.prineren.core.RecyclerViewListItem

data class AttachmentItem(val url: String, val name: String, val title: String, val isDeletable: Boolean = false) :
    RecyclerViewListItem
