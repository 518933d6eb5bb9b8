package com.prineren.core

/** What every item shown in one of the app's lists is. */
interface RecyclerViewListItem
