package com.prineren.essms.filters.academicFilters

/** The filters chosen for an academic content list; null is a filter not set. */
class AppliedFilters {
    var day: String? = null
    var subjectId: String? = null
    var fromDate: String? = null
    var toDate: String? = null
}

/**
 * Equal only when holding the same AppliedFilters object, which lacks data-class equality.
 */
data class AcademicContentFiltersExtra(val filters: AppliedFilters)
