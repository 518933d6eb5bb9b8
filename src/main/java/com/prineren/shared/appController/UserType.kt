/*
 * The two roles a signed-in user can have: parents or staff.
 */
package com.prineren.shared.appController

enum class UserType {
    Parents,
    Staff
}
