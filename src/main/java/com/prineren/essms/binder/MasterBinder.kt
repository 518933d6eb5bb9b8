/*
 * Keeps the current picker selections (session, stream, class, section, subject, group, student,
 * referrer) and the option lists for them, and loads each list from the repository. A page stores
 * ids through the setters, then calls a fetch method with a MutableLiveData. The fetch checks that
 * the parent ids it needs are set, builds BinderParams from them and asks the repository. On
 * success the matching list is rebuilt with a default item first and the fetched items after it,
 * then Success is posted. On failure Error is posted and the list keeps its old contents. Several
 * fetches write into the same list, so the latest successful one decides what the getters and
 * placeholders return.
 */
package com.prineren.essms.binder

import androidx.lifecycle.MutableLiveData

import com.prineren.essms.binder.models.BinderApiModel
import com.prineren.essms.binder.models.BinderItem
import com.prineren.essms.binder.models.BinderParams
import com.prineren.remote.ApiResponseCallBack
import com.prineren.shared.appController.AppControllerContract
import com.prineren.shared.error.StandardizedError
import com.prineren.shared.states.DataFetchState

/**
 * One instance serves all four page contracts, and the selected ids and eight lists are plain
 * instance fields shared by them, so any pages that use the same instance see each other's
 * selections and fetched lists.
 */
class MasterBinder: AcademicBinderPageContract,
        MasterBinderPageContract,
        OnlineClassBinderPageContract,
        AttendanceBinderPageContract
{
    // Every fetch below goes through this repository, which is built from whatever
    // MasterBinderDataContract.get() returns when the instance is created.
    private val repository = MasterBinderRepository(MasterBinderDataContract.get())

    // Read once when the instance is built; every BinderParams created below starts with this
    // value, so a later change in AppControllerContract is not seen by an existing instance.
    private val schoolId = AppControllerContract.get().schoolId

    // Each placeholder is the name of the first item in its list. After any successful fetch that
    // item is the default item added first, so the placeholder is the default's name. Before the
    // first successful fetch the list is empty and the result is "".
    override fun getSessionsPlaceholder(): String = sessions.firstOrNull()?.name ?: ""
    override fun getStreamsPlaceholder(): String = streams.firstOrNull()?.name ?: ""
    override fun getClassesPlaceholder(): String = classes.firstOrNull()?.name ?: ""
    override fun getSectionsPlaceholder(): String = sections.firstOrNull()?.name ?: ""
    override fun getSubjectsPlaceholder(): String = subjects.firstOrNull()?.name ?: ""
    override fun getGroupsPlaceholder(): String = groups.firstOrNull()?.name ?: ""
    override fun getStudentsPlaceholder(): String = students.firstOrNull()?.name ?: ""
    override fun getReferredByPlaceholder(): String = referredBy.firstOrNull()?.name ?: ""
    // Reads the same subjects list as getSubjectsPlaceholder, so both placeholders always return
    // the same text, whichever subject fetch filled the list.
    override fun getSubjectByGroupPlaceholder(): String = subjects.firstOrNull()?.name ?: ""

    // All selected ids start null, and null is what the fetch methods treat as not chosen. The
    // setters only store the value: choosing a new session does not clear the stream, class or
    // section ids, nor any list, so a caller must reset lower levels itself.
    private var mSelectedSessionId: String? = null
    private var mSelectedStreamId: String? = null
    private var mSelectedClassId: String? = null
    private var mSelectedSectionId: String? = null
    private var mSelectedSubjectId: String? = null
    private var mSelectedStudentId: String? = null
    private var mSelectedGroupId: String? = null
    private var mSelectedReferredById: String? = null

    override fun getSelectedSessionId(): String? = mSelectedSessionId
    override fun setSelectedSessionId(value: String?) {
        mSelectedSessionId = value
    }
    override fun getSelectedStreamId(): String? = mSelectedStreamId
    override fun setSelectedStreamId(value: String?) {
        mSelectedStreamId = value
    }
    override fun getSelectedClassId(): String? = mSelectedClassId
    override fun setSelectedClassId(value: String?) {
        mSelectedClassId = value
    }
    override fun getSelectedSectionId(): String? = mSelectedSectionId
    override fun setSelectedSectionId(value: String?) {
        mSelectedSectionId = value
    }
    override fun getSelectedSubjectId(): String? = mSelectedSubjectId
    override fun setSelectedSubjectId(value: String?) {
        mSelectedSubjectId = value
    }
    override fun getSelectedStudentId(): String? = mSelectedStudentId
    override fun setSelectedStudentId(value: String?) {
        mSelectedStudentId = value
    }

    override fun getSelectedGroupId(): String? = mSelectedGroupId
    override fun setSelectedGroupId(value: String?) {
        mSelectedGroupId = value
    }

    override fun getSelectedReferredById(): String? = mSelectedReferredById
    override fun setSelectedReferredById(value: String?) {
        mSelectedReferredById = value
    }

    // The subject-by-group id is the same field as the subject id, so setting either one changes
    // what both getSelectedSubjectId and this getter return.
    override fun getSelectedSubjectByGroupId(): String? = mSelectedSubjectId

    override fun setSelectedSubjectByGroupId(value: String?) {
        this.mSelectedSubjectId = value
    }


    // Each list starts empty and is cleared and refilled only by the fetch callbacks below.
    // subjects is written by six fetches, streams by two, classes and sections by three each, and
    // groups, referredBy and students by one each.
    private val sessions: MutableList<BinderItem> = mutableListOf()
    private val streams: MutableList<BinderItem> = mutableListOf()
    private val classes: MutableList<BinderItem> = mutableListOf()
    private val sections: MutableList<BinderItem> = mutableListOf()
    private val subjects: MutableList<BinderItem> = mutableListOf()
    private val groups: MutableList<BinderItem> = mutableListOf()
    private val referredBy: MutableList<BinderItem> = mutableListOf()
    private val students: MutableList<BinderItem> = mutableListOf()


    // The getters return the live mutable list typed as List, not a copy, so a caller holding it
    // sees its contents change when a later fetch clears and refills it.
    override fun getSessionsList(): List<BinderItem> = sessions
    override fun getStreamsList(): List<BinderItem> = streams
    override fun getClassesList(): List<BinderItem> = classes
    override fun getSectionsList(): List<BinderItem> = sections
    override fun getSubjectsList(): List<BinderItem> = subjects
    override fun getStudentsList(): List<BinderItem> = students
    // This getter, getSubjectsList and getSubjectsByGroupList all return the same subjects list
    // object.
    override fun getSubjectByStudentIdsList(): List<BinderItem> = subjects
    override fun getGroupsList(): List<BinderItem> = groups
    override fun getReferredByList(): List<BinderItem> = referredBy
    override fun getSubjectsByGroupList(): List<BinderItem> = subjects

    // Needs no prior selection: only the school id is sent. Posts Loading first, then Success or
    // Error from the repository callback.
    override fun getSessions(stateMachine: MutableLiveData<DataFetchState>) {
        // postValue can be called from any thread and hands the value to the main thread, so
        // observers see the state change later, not during this call.
        stateMachine.postValue(DataFetchState.Loading)
        val params = BinderParams(schoolId)

        repository.getSessions(params, object : ApiResponseCallBack<BinderApiModel> {
            override fun onSuccess(response: BinderApiModel?) {
                // Clearing first keeps repeated fetches from piling up. The default session goes
                // in at index 0 even when the response is null or empty, so a response with three
                // sessions leaves four entries: the default, then the three in response order.
                sessions.clear()
                sessions.add(BinderItem.defaultSessionBinder)
                // A null response is handled like an empty list and still ends in Success, leaving
                // only the default item.
                if (response != null && response.binderList.isNotEmpty()) {
                    response.binderList.map { session -> sessions.add(session) }
                }

                // Success is posted only after the list is rebuilt, so an observer reacting to it
                // reads the new contents.
                stateMachine.postValue(DataFetchState.Success)
            }

            // On error the sessions list is not touched and keeps whatever the last successful
            // fetch put in it.
            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }
        })
    }

    // Streams depend on the chosen session. With no session id it posts Error(sessionError) and
    // returns before Loading, so the repository is not called and streams keeps its old contents.
    override fun getStreams(stateMachine: MutableLiveData<DataFetchState>) {
        if (mSelectedSessionId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.sessionError))
            return
        }
        stateMachine.postValue(DataFetchState.Loading)

        // BinderParams is filled positionally: school id, then session id.
        val params = BinderParams(schoolId, mSelectedSessionId)

        repository.getStreams(params, object : ApiResponseCallBack<BinderApiModel> {
            override fun onSuccess(response: BinderApiModel?) {
                // Same rebuild rule as sessions: the default stream at index 0, then the fetched
                // streams in order.
                streams.clear()
                streams.add(BinderItem.defaultStreamBinder)
                if (response != null && response.binderList.isNotEmpty()) {
                    response.binderList.map { stream -> streams.add(stream) }
                }

                stateMachine.postValue(DataFetchState.Success)
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }

        })
    }

    // Checks session, then stream, and the first missing one decides the error: with neither set
    // the result is sessionError, not streamError.
    override fun getClasses(stateMachine: MutableLiveData<DataFetchState>) {
        if (mSelectedSessionId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.sessionError))
            return
        }
        if (mSelectedStreamId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.streamError))
            return
        }
        stateMachine.postValue(DataFetchState.Loading)
        // Three values go positionally: school, session, stream.
        val params =
            BinderParams(schoolId, mSelectedSessionId, mSelectedStreamId)

        repository.getClasses(params, object : ApiResponseCallBack<BinderApiModel> {
            override fun onSuccess(response: BinderApiModel?) {
                // Rebuilds classes with the default class first; this list is also written by the
                // online-class and attendance class fetches.
                classes.clear()
                classes.add(BinderItem.defaultClassBinder)
                if (response != null && response.binderList.isNotEmpty()) {
                    response.binderList.map { aClass -> classes.add(aClass) }
                }

                stateMachine.postValue(DataFetchState.Success)
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }

        })
    }

    // Requires session, stream and class, checked in that order; the first missing one is reported
    // and the repository is not called.
    override fun getSections(stateMachine: MutableLiveData<DataFetchState>) {
        if (mSelectedSessionId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.sessionError))
            return
        }
        if (mSelectedStreamId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.streamError))
            return
        }
        if (mSelectedClassId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.classError))
            return
        }

        // School, session, stream and class are passed; the section selection is not part of this
        // request.
        val params = BinderParams(
            schoolId,
            mSelectedSessionId,
            mSelectedStreamId,
            mSelectedClassId
        )

        repository.getSections(params, object : ApiResponseCallBack<BinderApiModel> {
            override fun onSuccess(response: BinderApiModel?) {
                // Rebuilds the shared sections list with the default section at index 0.
                sections.clear()
                sections.add(BinderItem.defaultSectionBinder)
                if (response != null && response.binderList.isNotEmpty()) {
                    response.binderList.map { section -> sections.add(section) }
                }

                stateMachine.postValue(DataFetchState.Success)
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }
        })
    }

    // Needs all four parent selections, checked session, stream, class, section. It fills the
    // shared subjects list, replacing whatever any other subject fetch left there.
    override fun getSubjectsForDiary(stateMachine: MutableLiveData<DataFetchState>) {
        if (mSelectedSessionId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.sessionError))
            return
        }
        if (mSelectedStreamId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.streamError))
            return
        }
        if (mSelectedClassId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.classError))
            return
        }
        if (mSelectedSectionId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.sectionError))
            return
        }
        // Five values go positionally: school, session, stream, class, section. They are built
        // before Loading is posted, which does not change what is sent.
        val params = BinderParams(
            schoolId,
            mSelectedSessionId,
            mSelectedStreamId,
            mSelectedClassId,
            mSelectedSectionId
        )

        stateMachine.postValue(DataFetchState.Loading)
        repository.getSubjectsForDiary(params, object : ApiResponseCallBack<BinderApiModel> {
            override fun onSuccess(response: BinderApiModel?) {
                // Default subject first, then the diary subjects from the response.
                subjects.clear()
                subjects.add(BinderItem.defaultSubjectBinder)
                if (response != null && response.binderList.isNotEmpty()) {
                    response.binderList.map { subject -> subjects.add(subject) }
                }

                stateMachine.postValue(DataFetchState.Success)
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }
        })
    }

    // Same checks and same params as getSubjectsForDiary, but through repository.getSubjects. Both
    // write to subjects, so the list holds whichever of them succeeded last.
    override fun getSubjects(stateMachine: MutableLiveData<DataFetchState>) {
        if (mSelectedSessionId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.sessionError))
            return
        }
        if (mSelectedStreamId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.streamError))
            return
        }
        if (mSelectedClassId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.classError))
            return
        }
        if (mSelectedSectionId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.sectionError))
            return
        }
        val params = BinderParams(
            schoolId,
            mSelectedSessionId,
            mSelectedStreamId,
            mSelectedClassId,
            mSelectedSectionId
        )

        stateMachine.postValue(DataFetchState.Loading)
        repository.getSubjects(params, object : ApiResponseCallBack<BinderApiModel> {
            override fun onSuccess(response: BinderApiModel?) {
                // Replaces the subjects list with the default subject and the fetched subjects.
                subjects.clear()
                subjects.add(BinderItem.defaultSubjectBinder)
                if (response != null && response.binderList.isNotEmpty()) {
                    response.binderList.map { subject -> subjects.add(subject) }
                }

                stateMachine.postValue(DataFetchState.Success)
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }
        })
    }

    // Groups need no selection; like sessions, only the school id is sent.
    override fun getGroups(stateMachine: MutableLiveData<DataFetchState>) {
        stateMachine.postValue(DataFetchState.Loading)

        val params = BinderParams(schoolId)

        repository.getGroups(params, object : ApiResponseCallBack<BinderApiModel> {
            override fun onSuccess(response: BinderApiModel?) {
                groups.clear()
                // Default group at index 0, so getGroupsPlaceholder returns its name after a
                // fetch.
                groups.add(BinderItem.defaultGroupBinder)
                if (response != null && response.binderList.isNotEmpty()) {
                    response.binderList.map { group -> groups.add(group) }
                }

                stateMachine.postValue(DataFetchState.Success)
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }

        })
    }

    // Needs only a group, not the session chain. Without one it posts an error carrying its own
    // message instead of a shared StandardizedError constant, and returns before Loading.
    override fun getSubjectsByGroup(stateMachine: MutableLiveData<DataFetchState>) {
        if (mSelectedGroupId == null) {
            stateMachine.postValue(
                DataFetchState.Error(
                    StandardizedError(
                        messageBody = "Select Group first."
                    )
                )
            )
            return
        }
        stateMachine.postValue(DataFetchState.Loading)

        // Positions two to six are null and the group id goes seventh, so no session, stream,
        // class or section selection is sent even when set.
        val params = BinderParams(schoolId, null, null, null, null, null, mSelectedGroupId)

        repository.getSubjectByGroup(params, object : ApiResponseCallBack<BinderApiModel> {
            override fun onSuccess(response: BinderApiModel?) {
                // The subjects of the group replace the shared subjects list, after the default
                // subject.
                subjects.clear()
                subjects.add(BinderItem.defaultSubjectBinder)
                if (response != null && response.binderList.isNotEmpty()) {
                    response.binderList.map { subject -> subjects.add(subject) }
                }

                stateMachine.postValue(DataFetchState.Success)
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }
        })
    }

    // Referrers need no selection; only the school id is sent.
    override fun getReferredBy(stateMachine: MutableLiveData<DataFetchState>) {
        stateMachine.postValue(DataFetchState.Loading)

        val params = BinderParams(schoolId)

        repository.getReferredBy(params, object : ApiResponseCallBack<BinderApiModel> {
            override fun onSuccess(response: BinderApiModel?) {
                referredBy.clear()
                // Default referrer first, then the fetched referrers in response order.
                referredBy.add(BinderItem.defaultReferredByBinder)
                if (response != null && response.binderList.isNotEmpty()) {
                    response.binderList.map { referrer -> referredBy.add(referrer) }
                }

                stateMachine.postValue(DataFetchState.Success)
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }
        })
    }

    // Same four checks as the subject fetches. Loading is posted only after they all pass.
    override fun getStudents(stateMachine: MutableLiveData<DataFetchState>) {
        if (mSelectedSessionId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.sessionError))
            return
        }
        if (mSelectedStreamId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.streamError))
            return
        }
        if (mSelectedClassId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.classError))
            return
        }
        if (mSelectedSectionId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.sectionError))
            return
        }

        stateMachine.postValue(DataFetchState.Loading)

        // Same five values as the subject fetches, so the students returned depend on the chosen
        // section.
        val params = BinderParams(
            schoolId,
            mSelectedSessionId,
            mSelectedStreamId,
            mSelectedClassId,
            mSelectedSectionId
        )

        repository.getStudents(params, object : ApiResponseCallBack<BinderApiModel> {
            override fun onSuccess(response: BinderApiModel?) {
                // Default student first, so getStudentsPlaceholder returns its name after any
                // successful fetch.
                students.clear()
                students.add(BinderItem.defaultStudentBinder)
                if (response != null && response.binderList.isNotEmpty()) {
                    response.binderList.map { student -> students.add(student) }
                }

                stateMachine.postValue(DataFetchState.Success)
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }
        })

    }

    // No selection is checked. The student id is read from AppControllerContract at call time, not
    // from mSelectedStudentId, and goes sixth in BinderParams with the session through section
    // positions left null.
    override fun getSubjectByStudent(stateMachine: MutableLiveData<DataFetchState>) {
        stateMachine.postValue(DataFetchState.Loading)
        val params = BinderParams(
            schoolId,
            null,
            null,
            null,
            null,
            AppControllerContract.get().studentId
        )

        repository.getSubjectsByStudentId(params, object : ApiResponseCallBack<BinderApiModel> {
            override fun onSuccess(response: BinderApiModel?) {
                // The student's subjects replace the shared subjects list, which
                // getSubjectByStudentIdsList also returns.
                subjects.clear()
                subjects.add(BinderItem.defaultSubjectBinder)
                if (response != null && response.binderList.isNotEmpty()) {
                    response.binderList.map { subject -> subjects.add(subject) }
                }

                stateMachine.postValue(DataFetchState.Success)
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }
        })
    }

    // Loading is posted before the checks, so a missing selection gives Loading followed by Error.
    // Both use postValue, so an observer may see only the Error if both posts land before the main
    // thread runs.
    override fun getUserWiseSubject(stateMachine: MutableLiveData<DataFetchState>) {
        stateMachine.postValue(DataFetchState.Loading)
        if (mSelectedSessionId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.sessionError))
            return
        }
        if (mSelectedStreamId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.streamError))
            return
        }
        if (mSelectedClassId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.classError))
            return
        }
        if (mSelectedSectionId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.sectionError))
            return
        }

        // Same five values as getSubjects; only the repository call differs.
        val params = BinderParams(
            schoolId,
            mSelectedSessionId,
            mSelectedStreamId,
            mSelectedClassId,
            mSelectedSectionId
        )

        repository.getUserWiseSubject(params, object :ApiResponseCallBack<BinderApiModel> {
            override fun onSuccess(response: BinderApiModel?) {
                // User-wise subjects replace the shared subjects list after the default subject.
                subjects.clear()
                subjects.add(BinderItem.defaultSubjectBinder)
                if (response != null && response.binderList.isNotEmpty()) {
                    response.binderList.map { subject -> subjects.add(subject) }
                }

                stateMachine.postValue(DataFetchState.Success)
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }
        })
    }

    // Shares the streams list with getStreams but calls repository.getOnlineClassStream. Only a
    // session is required, and a missing one is reported before Loading.
    override fun getOnlineClassStreams(stateMachine: MutableLiveData<DataFetchState>) {
        if (mSelectedSessionId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.sessionError))
            return
        }
        stateMachine.postValue(DataFetchState.Loading)
        val params =
            BinderParams(schoolId, mSelectedSessionId)
        repository.getOnlineClassStream(params, object : ApiResponseCallBack<BinderApiModel> {
            override fun onSuccess(response: BinderApiModel?) {
                // Default stream first, then the online-class streams, replacing any streams from
                // getStreams.
                streams.clear()
                streams.add(BinderItem.defaultStreamBinder)
                if (response != null && response.binderList.isNotEmpty()) {
                    response.binderList.map { onlineClassStream -> streams.add(onlineClassStream) }
                }

                stateMachine.postValue(DataFetchState.Success)
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }

        })
    }

    // Session and stream are required, in that order. The result goes into classes, shared with
    // getClasses and getAttendanceClasses.
    override fun getOnlineClassClasses(stateMachine: MutableLiveData<DataFetchState>) {
        if (mSelectedSessionId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.sessionError))
            return
        }
        if (mSelectedStreamId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.streamError))
            return
        }
        stateMachine.postValue(DataFetchState.Loading)
        val params =
            BinderParams(schoolId, mSelectedSessionId, mSelectedStreamId)

        repository.getOnlineClassClass(params, object : ApiResponseCallBack<BinderApiModel> {
            override fun onSuccess(response: BinderApiModel?) {
                // Classes are rebuilt with the default class at index 0.
                classes.clear()
                classes.add(BinderItem.defaultClassBinder)
                if (response != null && response.binderList.isNotEmpty()) {
                    response.binderList.map { onlineClass -> classes.add(onlineClass) }
                }

                stateMachine.postValue(DataFetchState.Success)
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }

        })
    }

    // Same checks and params as getSections but through repository.getOnlineClassSection, writing
    // the shared sections list.
    override fun getOnlineClassSections(stateMachine: MutableLiveData<DataFetchState>) {
        if (mSelectedSessionId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.sessionError))
            return
        }
        if (mSelectedStreamId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.streamError))
            return
        }
        if (mSelectedClassId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.classError))
            return
        }

        val params = BinderParams(
            schoolId,
            mSelectedSessionId,
            mSelectedStreamId,
            mSelectedClassId
        )

        repository.getOnlineClassSection(params, object : ApiResponseCallBack<BinderApiModel> {
            override fun onSuccess(response: BinderApiModel?) {
                // Default section first, then the online-class sections.
                sections.clear()
                sections.add(BinderItem.defaultSectionBinder)
                if (response != null && response.binderList.isNotEmpty()) {
                    response.binderList.map { onlineClassSection -> sections.add(onlineClassSection) }
                }

                stateMachine.postValue(DataFetchState.Success)
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }
        })
    }

    // All four selections are required, checked session, stream, class, section; the online-class
    // subjects then replace the shared subjects list.
    override fun getOnlineClassSubjects(stateMachine: MutableLiveData<DataFetchState>) {
        if (mSelectedSessionId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.sessionError))
            return
        }
        if (mSelectedStreamId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.streamError))
            return
        }
        if (mSelectedClassId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.classError))
            return
        }
        if (mSelectedSectionId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.sectionError))
            return
        }
        val params = BinderParams(
            schoolId,
            mSelectedSessionId,
            mSelectedStreamId,
            mSelectedClassId,
            mSelectedSectionId
        )

        stateMachine.postValue(DataFetchState.Loading)
        repository.getOnlineClassSubject(params, object : ApiResponseCallBack<BinderApiModel> {
            override fun onSuccess(response: BinderApiModel?) {
                // Default subject at index 0, so getSubjectsPlaceholder returns its name after
                // this fetch.
                subjects.clear()
                subjects.add(BinderItem.defaultSubjectBinder)
                if (response != null && response.binderList.isNotEmpty()) {
                    response.binderList.map { onlineClassSubject -> subjects.add(onlineClassSubject) }
                }

                stateMachine.postValue(DataFetchState.Success)
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }

        })
    }

    // Same checks and params as getClasses but through repository.getAttendanceClasses; the result
    // replaces the shared classes list.
    override fun getAttendanceClasses(stateMachine: MutableLiveData<DataFetchState>) {
        if (mSelectedSessionId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.sessionError))
            return
        }
        if (mSelectedStreamId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.streamError))
            return
        }
        stateMachine.postValue(DataFetchState.Loading)
        val params =
            BinderParams(schoolId, mSelectedSessionId, mSelectedStreamId)

        repository.getAttendanceClasses(params, object : ApiResponseCallBack<BinderApiModel> {
            override fun onSuccess(response: BinderApiModel?) {
                // Default class first, then the attendance classes in response order.
                classes.clear()
                classes.add(BinderItem.defaultClassBinder)
                if (response != null && response.binderList.isNotEmpty()) {
                    response.binderList.map { classItem -> classes.add(classItem) }
                }

                stateMachine.postValue(DataFetchState.Success)
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }

        })
    }

    // Same checks and params as getSections but through repository.getAttendanceSections; a
    // missing session, stream or class is reported in that order.
    override fun getAttendanceSections(stateMachine: MutableLiveData<DataFetchState>) {
        if (mSelectedSessionId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.sessionError))
            return
        }
        if (mSelectedStreamId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.streamError))
            return
        }
        if (mSelectedClassId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.classError))
            return
        }

        val params = BinderParams(
            schoolId,
            mSelectedSessionId,
            mSelectedStreamId,
            mSelectedClassId
        )

        repository.getAttendanceSections(params, object : ApiResponseCallBack<BinderApiModel> {
            override fun onSuccess(response: BinderApiModel?) {
                // Default section first, then the attendance sections, replacing any sections from
                // the other section fetches.
                sections.clear()
                sections.add(BinderItem.defaultSectionBinder)
                if (response != null && response.binderList.isNotEmpty()) {
                    response.binderList.map { sectionItem -> sections.add(sectionItem) }
                }

                stateMachine.postValue(DataFetchState.Success)
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }
        })
    }

}
