/*
 * Declares what a selection page must offer for its dropdown chains, split into academic, master,
 * online-class and attendance interfaces that a page can implement in any combination. Each kind
 * of entry comes with a placeholder text, a nullable selected id with its setter, a list getter of
 * BinderItem entries and a fetch method. The fetch methods return nothing and take a
 * MutableLiveData<DataFetchState>, so progress is reported only through that LiveData and callers
 * observe it.
 */
package com.prineren.essms.binder

import androidx.lifecycle.MutableLiveData
import com.prineren.essms.binder.models.BinderItem
import com.prineren.shared.states.DataFetchState

/** The session, stream, class, section, subject and student chain of a selection page. */
interface AcademicBinderPageContract {
    /**
     * Texts shown while nothing is chosen in each dropdown; BinderItem also keeps default entries
     * with such labels.
     */
    fun getSessionsPlaceholder(): String
    fun getStreamsPlaceholder(): String
    fun getClassesPlaceholder(): String
    fun getSectionsPlaceholder(): String
    fun getSubjectsPlaceholder(): String
    fun getStudentsPlaceholder(): String

    /**
     * Null stands for no choice; BinderParams takes the matching ids as nullable fields too.
     */
    fun getSelectedSessionId(): String?
    fun setSelectedSessionId(value: String?)
    fun getSelectedStreamId(): String?
    fun setSelectedStreamId(value: String?)
    fun getSelectedClassId(): String?
    fun setSelectedClassId(value: String?)
    fun getSelectedSectionId(): String?
    fun setSelectedSectionId(value: String?)
    fun getSelectedSubjectId(): String?
    fun setSelectedSubjectId(value: String?)
    fun getSelectedStudentId(): String?
    fun setSelectedStudentId(value: String?)

    /**
     * Plain lists rather than LiveData, so a view sees new contents only when it reads them again.
     */
    fun getSessionsList(): List<BinderItem>
    fun getStreamsList(): List<BinderItem>
    fun getClassesList(): List<BinderItem>
    fun getSectionsList(): List<BinderItem>
    fun getSubjectsList(): List<BinderItem>
    fun getStudentsList(): List<BinderItem>
    /**
     * Kept apart from getSubjectsList; it pairs with getSubjectByStudent below.
     */
    fun getSubjectByStudentIdsList(): List<BinderItem>

    /**
     * Each fetch is given the state LiveData to post to, so a page may use one state per dropdown
     * or share one.
     */
    fun getSessions(stateMachine: MutableLiveData<DataFetchState>)
    fun getStreams(stateMachine: MutableLiveData<DataFetchState>)
    fun getClasses(stateMachine: MutableLiveData<DataFetchState>)
    fun getSections(stateMachine: MutableLiveData<DataFetchState>)
    fun getSubjects(stateMachine: MutableLiveData<DataFetchState>)
    fun getSubjectsForDiary(stateMachine: MutableLiveData<DataFetchState>)
    fun getStudents(stateMachine: MutableLiveData<DataFetchState>)
    fun getSubjectByStudent(stateMachine: MutableLiveData<DataFetchState>)
    fun getUserWiseSubject(stateMachine: MutableLiveData<DataFetchState>)
}

/** The group, subject-by-group and referrer lists of a selection page. */
interface MasterBinderPageContract {
    /**
     * Placeholders of the master lists, in the same role as the academic ones.
     */
    fun getGroupsPlaceholder(): String
    fun getReferredByPlaceholder(): String
    fun getSubjectByGroupPlaceholder(): String

    fun getSelectedGroupId(): String?
    fun setSelectedGroupId(value: String?)
    fun getSelectedReferredById(): String?
    fun setSelectedReferredById(value: String?)
    fun getSelectedSubjectByGroupId(): String?
    fun setSelectedSubjectByGroupId(value: String?)

    fun getGroupsList(): List<BinderItem>
    fun getReferredByList(): List<BinderItem>
    fun getSubjectsByGroupList(): List<BinderItem>

    /**
     * The fetch for the subjects-by-group list is named getSubjectsByGroup, while its getter is
     * getSubjectsByGroupList.
     */
    fun getGroups(stateMachine: MutableLiveData<DataFetchState>)
    fun getSubjectsByGroup(stateMachine: MutableLiveData<DataFetchState>)
    fun getReferredBy(stateMachine: MutableLiveData<DataFetchState>)
}

/** The online-class chain of a selection page. */
interface OnlineClassBinderPageContract {
    /**
     * These declare only fetches; no list, placeholder or selection getters come with them.
     */
    fun getOnlineClassStreams(stateMachine: MutableLiveData<DataFetchState>)
    fun getOnlineClassClasses(stateMachine: MutableLiveData<DataFetchState>)
    fun getOnlineClassSections(stateMachine: MutableLiveData<DataFetchState>)
    fun getOnlineClassSubjects(stateMachine: MutableLiveData<DataFetchState>)
}

/** The attendance chain of a selection page. */
interface AttendanceBinderPageContract {
    fun getAttendanceClasses(stateMachine: MutableLiveData<DataFetchState>)
    fun getAttendanceSections(stateMachine: MutableLiveData<DataFetchState>)
}
