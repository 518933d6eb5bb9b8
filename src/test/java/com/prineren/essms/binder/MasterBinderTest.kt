/*
 * Checks MasterBinder's dropdown chains against the test school server. Each fetch fills a list
 * whose first row is a "Select …" placeholder, and each level's request uses the ids selected
 * above it. fetch hands the binder method the LiveData it reports its state to. The signed-out
 * test shows that selections are checked in the order session, stream, class, section, and that
 * the first missing one becomes the Error.
 */
package com.prineren.essms.binder

import com.prineren.essms.ServerTest
import com.prineren.essms.binder.models.BinderItem
import com.prineren.shared.error.StandardizedError
import com.prineren.shared.states.DataFetchState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MasterBinderTest : ServerTest() {
    private fun names(items: List<BinderItem>) = items.map { it.name }

    @Test
    fun academicChainFromSessionsToStudentsAndSubjects() {
        signIn("parent", "parent123")
        val binder = MasterBinder()
        assertEquals(DataFetchState.Success, fetch(binder::getSessions))
        // Row 0 is the placeholder, which getSessionsPlaceholder also returns.
        assertEquals(listOf("Select Session", "2025-26", "2026-27"), names(binder.getSessionsList()))
        assertEquals("Select Session", binder.getSessionsPlaceholder())
        // Ids are passed as strings, and the next level's fetch reads the selection made here.
        binder.setSelectedSessionId("2")
        fetch(binder::getStreams)
        assertEquals(listOf("Select Stream", "Primary", "Secondary"), names(binder.getStreamsList()))
        binder.setSelectedStreamId("11")
        fetch(binder::getClasses)
        assertEquals(listOf("Select Class", "Class 5"), names(binder.getClassesList()))
        binder.setSelectedClassId("21")
        fetch(binder::getSections)
        assertEquals(listOf("Select Section", "A", "B"), names(binder.getSectionsList()))
        binder.setSelectedSectionId("31")
        fetch(binder::getStudents)
        assertEquals(listOf("Select Student", "Asha Verma", "Kiran Verma"), names(binder.getStudentsList()))

        // The first three subject fetches all write getSubjectsList. getUserWiseSubject replaces
        // it with a shorter list and getSubjectsForDiary fills it again, so each assertion sees
        // only the latest fetch.
        val subjects = listOf("Select Subject", "Mathematics", "English")
        fetch(binder::getSubjects)
        assertEquals(subjects, names(binder.getSubjectsList()))
        fetch(binder::getUserWiseSubject)
        assertEquals(listOf("Select Subject", "Mathematics"), names(binder.getSubjectsList()))
        fetch(binder::getSubjectsForDiary)
        assertEquals(subjects, names(binder.getSubjectsList()))
        // getSubjectByStudent fills its own list, getSubjectByStudentIdsList.
        fetch(binder::getSubjectByStudent)
        assertEquals(subjects, names(binder.getSubjectByStudentIdsList()))
    }

    @Test
    fun groupsReferrersOnlineClassAndAttendanceChains() {
        signIn("teacher", "teacher123")
        val binder = MasterBinder()
        // Groups and referrers are fetched with no selection made. Subjects by group use the
        // selected group id.
        fetch(binder::getGroups)
        assertEquals(listOf("Select Group", "Science", "Languages"), names(binder.getGroupsList()))
        binder.setSelectedGroupId("51")
        fetch(binder::getSubjectsByGroup)
        assertEquals(listOf("Select Subject", "Mathematics", "Physics"), names(binder.getSubjectsByGroupList()))
        fetch(binder::getReferredBy)
        assertEquals(listOf("Select Referred By", "Anita Rao", "Vikram Sen"), names(binder.getReferredByList()))

        binder.setSelectedSessionId("2")
        // The online-class fetches write into the same stream, class, section and subject lists as
        // the plain ones, with fewer rows here.
        fetch(binder::getOnlineClassStreams)
        assertEquals(listOf("Select Stream", "Primary"), names(binder.getStreamsList()))
        binder.setSelectedStreamId("11")
        fetch(binder::getOnlineClassClasses)
        binder.setSelectedClassId("21")
        fetch(binder::getOnlineClassSections)
        assertEquals(listOf("Select Section", "A"), names(binder.getSectionsList()))
        binder.setSelectedSectionId("31")
        fetch(binder::getOnlineClassSubjects)
        assertEquals(listOf("Select Subject", "Mathematics", "English"), names(binder.getSubjectsList()))

        // Attendance classes and sections refill the shared class and section lists, here with
        // both sections.
        fetch(binder::getAttendanceClasses)
        assertEquals(listOf("Select Class", "Class 5"), names(binder.getClassesList()))
        fetch(binder::getAttendanceSections)
        assertEquals(listOf("Select Section", "A", "B"), names(binder.getSectionsList()))
    }

    @Test
    fun theFirstMissingLevelIsTheError() {
        // No sign-in is needed here, because each fetch ends in the error for the first level not
        // yet selected.
        val binder = MasterBinder()
        assertEquals(DataFetchState.Error(StandardizedError.sessionError), fetch(binder::getStudents))
        assertEquals(DataFetchState.Error(StandardizedError.sessionError), fetch(binder::getUserWiseSubject))
        binder.setSelectedSessionId("2")
        assertEquals(DataFetchState.Error(StandardizedError.streamError), fetch(binder::getOnlineClassClasses))
        binder.setSelectedStreamId("11")
        // With session and stream set, attendance sections still reports the class as missing.
        assertEquals(DataFetchState.Error(StandardizedError.classError), fetch(binder::getAttendanceSections))
        binder.setSelectedClassId("21")
        // getSubjects needs the section as well. getSubjectsByGroup fails on the missing group,
        // whose message has no shared constant.
        assertEquals(DataFetchState.Error(StandardizedError.sectionError), fetch(binder::getSubjects))
        assertEquals(DataFetchState.Error(StandardizedError(messageBody = "Select Group first.")), fetch(binder::getSubjectsByGroup))
    }
}
