/*
 * Checks AcademicContentListViewModel for both roles against the test school server. A parent gets
 * the student rows of the chosen mode and staff get teacher rows. onFiltersApplied reloads with
 * the given subject or date range and keeps those filters in filtersExtra. The last test shows how
 * taps become Segues handed to a callback. ids reads the record id from whichever item type each
 * row is.
 */
package com.prineren.essms.modules.academicContent

import com.prineren.essms.ServerTest
import com.prineren.essms.filters.academicFilters.AppliedFilters
import com.prineren.essms.modules.academicContent.list.AcademicContentListViewModel
import com.prineren.essms.modules.academicContent.models.StudentAcademicContentListItem
import com.prineren.essms.modules.academicContent.models.TeacherAcademicContentListItem
import com.prineren.essms.navigation.AcademicContentListExtra
import com.prineren.essms.navigation.Segue
import com.prineren.shared.error.StandardizedError
import com.prineren.shared.states.DataFetchState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AcademicContentListViewModelTest : ServerTest() {
    private fun viewModel(mode: AcademicContentMode) = AcademicContentListViewModel(AcademicContentListExtra(mode))

    private fun filters(subjectId: String? = null, fromDate: String? = null, toDate: String? = null) =
        AppliedFilters().also {
            it.subjectId = subjectId
            it.fromDate = fromDate
            it.toDate = toDate
        }

    /**
     * A row that is neither item type throws a ClassCastException here.
     */
    private fun AcademicContentListViewModel.ids() =
        items.map { (it as? StudentAcademicContentListItem)?.recordID ?: (it as TeacherAcademicContentListItem).recordID }

    @Test
    fun parentGetsTheStudentsRowsOfItsModeOnceAndFiltersNarrowTheReload() {
        signIn("parent", "parent123")
        val viewModel = viewModel(AcademicContentMode.ACADEMIC_ASSIGNMENT)
        // The first load answers Success and fills items with the parent's two assignment rows.
        assertEquals(DataFetchState.Success, fetch(viewModel::getAcademicContentList))
        assertEquals(listOf("301", "302"), viewModel.ids())
        // A second load must not add to the kept student rows: the count stays at two.
        fetch(viewModel::getAcademicContentList)
        assertEquals(2, viewModel.oldStudentAcademicContentItems.size)

        // Filtering by subject 41 drops the row of the other subject, and filtersExtra keeps the
        // subject that was applied.
        fetch { viewModel.onFiltersApplied(filters(subjectId = "41"), it) }
        assertEquals(listOf("301"), viewModel.ids())
        assertEquals("41", viewModel.filtersExtra.filters.subjectId)

        // A fresh view model is used, so the date range is not combined with the earlier subject
        // filter.
        val byDate = viewModel(AcademicContentMode.ACADEMIC_ASSIGNMENT)
        fetch { byDate.onFiltersApplied(filters(fromDate = "2026-10-01", toDate = "2026-10-31"), it) }
        assertEquals(listOf("302"), byDate.ids())
        assertEquals("2026-10-01", byDate.filtersExtra.filters.fromDate)
        assertEquals("2026-10-31", byDate.filtersExtra.filters.toDate)
        assertEquals(null, byDate.filtersExtra.filters.subjectId)
    }

    @Test
    fun anEmptyAnswerIsNoTitleFound() {
        signIn("parent", "parent123")
        val viewModel = viewModel(AcademicContentMode.ACADEMIC_HOMEWORK)
        // An empty result is an Error whose title names the mode, Homework here, not an empty
        // Success.
        val state = fetch { viewModel.onFiltersApplied(filters(fromDate = "2026-12-01", toDate = "2026-12-31"), it) }
        assertEquals(DataFetchState.Error(StandardizedError(message = "No Homework Found...")), state)
    }

    @Test
    fun staffGetsTheTeacherListAndItsFiltersReloadIt() {
        signIn("teacher", "teacher123")
        val viewModel = viewModel(AcademicContentMode.ACADEMIC_ASSIGNMENT)
        fetch(viewModel::getAcademicContentList)
        assertEquals(listOf("401", "403"), viewModel.ids())
        fetch { viewModel.onFiltersApplied(filters(subjectId = "43"), it) }
        assertEquals(listOf("403"), viewModel.ids())
        // The teacher row's subject is an empty string here, not null.
        assertEquals("", (viewModel.items.single() as TeacherAcademicContentListItem).subject)
    }

    @Test
    fun itemAndAddTapsGiveTheirSegues() {
        // Each lambda receives the Segue; its extra carries the tapped id and the view model's
        // mode.
        val viewModel = viewModel(AcademicContentMode.ACADEMIC_HOMEWORK)
        viewModel.onStudentItemSelected("303") {
            assertEquals("303", (it as Segue.AcademicContentDetail).extra.contentId)
            assertEquals(AcademicContentMode.ACADEMIC_HOMEWORK, it.extra.mode)
        }
        viewModel.onTeacherItemSelected("402") { assertEquals("402", (it as Segue.TeacherAcademicContentDetail).extra.contentId) }
        viewModel.onAddButtonTapped { assertEquals(AcademicContentMode.ACADEMIC_HOMEWORK, (it as Segue.UploadAcademicContent).extra.mode) }
    }
}
