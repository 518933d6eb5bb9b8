package com.prineren.essms.modules.academicContent

/** The kinds of academic content: title is what the screens show, mode the type the server gives each row. */
enum class AcademicContentMode(val title: String, val mode: String) {
    /**
     * mode must match the server's row type exactly. Only homework uses one word for both.
     */
    ACADEMIC_ASSIGNMENT("Assignments", "Assignment"),
    ACADEMIC_HOMEWORK("Homework", "Homework")
}
