package com.prineren.essms.modules.profile.model

import com.prineren.core.RecyclerViewListItem

/** The top of a profile: the person's name, a line under it and their picture. */
data class ProfileHeaderItem(val name: String, val subtitle: String, val imageUrl: String) : RecyclerViewListItem

/** One titled section of a profile. */
data class ProfileItem(val title: String, val details: List<ProfileDetailItem>) : RecyclerViewListItem

/**
 * One label and its value within a ProfileItem section.
 */
data class ProfileDetailItem(val title: String, val value: String)
