/*
 * Holds one record as a flat set of mutable properties that Gson maps to and from JSON, with two
 * nested objects for sample details and water source. Each @SerializedName gives the snake_case
 * JSON key, so a Kotlin property can be renamed without changing the wire format, but changing the
 * annotation string changes which key is read or written. Most properties are integer flags, ids
 * or counters. Date-like values are strings, and a group of properties is typed Any. Nothing in
 * the class checks or relates one property to another.
 */
package com.talvenor.apps.wqtrms.api.model.upload

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Gson
 * uses it and then overwrites only the keys present in the JSON. For example, parsing {"id": 12,
 * "district_id": 3} yields id 12 and districtId 3, while chemistSerial stays 0, so a 0 can mean
 * either a sent zero or a missing key. The Any properties take whatever Gson builds for a plain
 * Object: JSON numbers arrive as Double, strings as String, and objects as maps. Callers must
 * check the runtime type before casting. A bare Any() default is written by Gson as an empty JSON
 * object.
 */
data class Data(
    @SerializedName("assign_customer_name")
    var assignCustomerName: Any = Any(),
    @SerializedName("cct_upazila_updated_by_id")
    var cctUpazilaUpdatedById: Any = Any(),
    @SerializedName("chemist_serial")
    var chemistSerial: Int = 0,
    @SerializedName("created_at")
    var createdAt: String = "",
    @SerializedName("designation_id")
    var designationId: Int = 0,
    @SerializedName("district_id")
    var districtId: Int = 0,
    @SerializedName("edit_status_cct_district")
    var editStatusCctDistrict: Int = 0,
    @SerializedName("edit_status_cct_upazila")
    var editStatusCctUpazila: Int = 0,
    @SerializedName("ee_forwarded_status")
    var eeForwardedStatus: Int = 0,
    @SerializedName("ee_forwarded_status_by_id")
    var eeForwardedStatusById: Int = 0,
    @SerializedName("ee_forwarded_status_date")
    var eeForwardedStatusDate: String = "",
    @SerializedName("household_name")
    var householdName: String = "",
    @SerializedName("household_nid")
    var householdNid: String = "",
    @SerializedName("household_phone")
    var householdPhone: String = "",
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("is_caretaker_update")
    var isCaretakerUpdate: Int = 0,
    @SerializedName("is_contractor_update")
    var isContractorUpdate: Int = 0,
    @SerializedName("is_parameter_update")
    var isParameterUpdate: Int = 0,
    @SerializedName("is_receiver_skip")
    var isReceiverSkip: Int = 0,
    @SerializedName("is_sae_forwarded")
    var isSaeForwarded: Int = 0,
    @SerializedName("is_sample_area_update")
    var isSampleAreaUpdate: Int = 0,
    @SerializedName("is_sample_info_update")
    var isSampleInfoUpdate: Int = 0,
    @SerializedName("is_water_source_update")
    var isWaterSourceUpdate: Int = 0,
    @SerializedName("lab_forwarded_by_id")
    var labForwardedById: Any = Any(),
    @SerializedName("lab_forwarded_status")
    var labForwardedStatus: Int = 0,
    @SerializedName("lab_id")
    var labId: Int = 0,
    @SerializedName("lab_received_by_id")
    var labReceivedById: Any = Any(),
    @SerializedName("lab_received_status")
    var labReceivedStatus: Int = 0,
    @SerializedName("lab_received_status_by_id")
    var labReceivedStatusById: Any = Any(),
    @SerializedName("lab_received_status_date")
    var labReceivedStatusDate: Any = Any(),
    @SerializedName("location_id")
    var locationId: Int = 0,
    @SerializedName("lot_created")
    var lotCreated: Int = 0,
    @SerializedName("lot_created_by_id")
    var lotCreatedById: Int = 0,
    @SerializedName("lot_created_date")
    var lotCreatedDate: String = "",
    @SerializedName("lot_forward")
    var lotForward: Int = 0,
    @SerializedName("lot_forward_by_id")
    var lotForwardById: Int = 0,
    @SerializedName("lot_forward_date")
    var lotForwardDate: String = "",
    @SerializedName("lot_publish")
    var lotPublish: Int = 0,
    @SerializedName("lot_publish_by_id")
    var lotPublishById: Any = Any(),
    @SerializedName("lot_publish_date")
    var lotPublishDate: Any = Any(),
    @SerializedName("lot_received")
    var lotReceived: Int = 0,
    @SerializedName("lot_received_by_id")
    var lotReceivedById: Any = Any(),
    @SerializedName("lot_received_date")
    var lotReceivedDate: Any = Any(),
    @SerializedName("lot_test_progress")
    var lotTestProgress: Int = 0,
    @SerializedName("lot_test_progress_by_id")
    var lotTestProgressById: Any = Any(),
    @SerializedName("lot_test_progress_date")
    var lotTestProgressDate: Any = Any(),
    @SerializedName("mechanic_assign_to_id")
    var mechanicAssignToId: Int = 0,
    @SerializedName("mechanic_forwarded_status")
    var mechanicForwardedStatus: Int = 0,
    @SerializedName("mechanic_forwarded_status_by_id")
    var mechanicForwardedStatusById: Any = Any(),
    @SerializedName("mechanic_forwarded_status_date")
    var mechanicForwardedStatusDate: Any = Any(),
    @SerializedName("mechanic_updated_by_user_id")
    var mechanicUpdatedByUserId: Int = 0,
    @SerializedName("mechanic_updated_status")
    var mechanicUpdatedStatus: Int = 0,
    @SerializedName("mechanic_updated_status_by_id")
    var mechanicUpdatedStatusById: Int = 0,
    @SerializedName("mechanic_updated_status_date")
    var mechanicUpdatedStatusDate: String = "",
    @SerializedName("parameter_status")
    var parameterStatus: Int = 0,
    @SerializedName("payment_status")
    var paymentStatus: Int = 0,
    @SerializedName("ref_memo_status")
    var refMemoStatus: Int = 0,
    @SerializedName("sae_forwarded_status")
    var saeForwardedStatus: Int = 0,
    @SerializedName("sae_forwarded_status_by_id")
    var saeForwardedStatusById: Int = 0,
    @SerializedName("sae_forwarded_status_date")
    var saeForwardedStatusDate: String = "",
    @SerializedName("sae_updated_status")
    var saeUpdatedStatus: Int = 0,
    @SerializedName("sae_updated_status_by_id")
    var saeUpdatedStatusById: Int = 0,
    @SerializedName("sae_updated_status_date")
    var saeUpdatedStatusDate: String = "",
    @SerializedName("sample_assign_type")
    var sampleAssignType: Int = 0,
    @SerializedName("sample_assigned_by_user_id")
    var sampleAssignedByUserId: Int = 0,
    @SerializedName("sample_assigned_status")
    var sampleAssignedStatus: Int = 0,
    @SerializedName("sample_assigned_status_by_id")
    var sampleAssignedStatusById: Int = 0,
    @SerializedName("sample_assigned_status_date")
    var sampleAssignedStatusDate: String = "",
    @SerializedName("sample_created_by_id")
    var sampleCreatedById: Int = 0,
    @SerializedName("sample_created_by_user_id")
    var sampleCreatedByUserId: Int = 0,
    @SerializedName("sample_created_status")
    var sampleCreatedStatus: Int = 0,
    @SerializedName("sample_created_status_by_id")
    var sampleCreatedStatusById: Int = 0,
    @SerializedName("sample_created_status_date")
    var sampleCreatedStatusDate: String = "",
    @SerializedName("sample_from")
    var sampleFrom: Int = 0,
    @SerializedName("sample_id_define")
    var sampleIdDefine: String = "",
    @SerializedName("sample_info")
    var sampleInfo: SampleInfo = SampleInfo(),
    @SerializedName("sample_info_id")
    var sampleInfoId: Int = 0,
    @SerializedName("sample_operation_from")
    var sampleOperationFrom: Int = 0,
    @SerializedName("sample_type")
    var sampleType: Int = 0,
    @SerializedName("sample_water_source")
    var sampleWaterSource: SampleWaterSource = SampleWaterSource(),
    @SerializedName("sample_water_source_id")
    var sampleWaterSourceId: Int = 0,
    @SerializedName("status_analyzer_checked")
    var statusAnalyzerChecked: Int = 0,
    @SerializedName("status_analyzer_forward")
    var statusAnalyzerForward: Int = 0,
    @SerializedName("status_chemist")
    var statusChemist: Int = 0,
    @SerializedName("status_chief_chemist_checked")
    var statusChiefChemistChecked: Int = 0,
    @SerializedName("status_counter_checked")
    var statusCounterChecked: Int = 0,
    @SerializedName("status_excen_officer_checked")
    var statusExcenOfficerChecked: Int = 0,
    @SerializedName("status_excen_officer_forward")
    var statusExcenOfficerForward: Int = 0,
    @SerializedName("status_excen_officer_payment_offline")
    var statusExcenOfficerPaymentOffline: Int = 0,
    @SerializedName("status_junior_chemist_checked")
    var statusJuniorChemistChecked: Int = 0,
    @SerializedName("status_lab_input")
    var statusLabInput: Int = 0,
    @SerializedName("status_lot")
    var statusLot: Int = 0,
    @SerializedName("status_receiver_checked")
    var statusReceiverChecked: Int = 0,
    @SerializedName("status_receiver_forward")
    var statusReceiverForward: Int = 0,
    @SerializedName("status_receiver_payment_online")
    var statusReceiverPaymentOnline: Int = 0,
    @SerializedName("status_sample_stage")
    var statusSampleStage: Int = 0,
    @SerializedName("status_senior_chemist_checked")
    var statusSeniorChemistChecked: Int = 0,
    @SerializedName("status_stage")
    var statusStage: Int = 0,
    @SerializedName("tender_id")
    var tenderId: Int = 0,
    @SerializedName("test_report_completed")
    var testReportCompleted: Int = 0,
    @SerializedName("test_report_completed_by_id")
    var testReportCompletedById: Any = Any(),
    @SerializedName("test_report_completed_by_user")
    var testReportCompletedByUser: Any = Any(),
    @SerializedName("test_report_completed_date")
    var testReportCompletedDate: Any = Any(),
    @SerializedName("test_report_in_process")
    var testReportInProcess: Int = 0,
    @SerializedName("test_report_in_process_date")
    var testReportInProcessDate: Any = Any(),
    @SerializedName("test_report_process")
    var testReportProcess: Int = 0,
    @SerializedName("test_report_process_by_id")
    var testReportProcessById: Any = Any(),
    @SerializedName("test_report_process_by_user")
    var testReportProcessByUser: Any = Any(),
    @SerializedName("test_report_process_date")
    var testReportProcessDate: Any = Any(),
    @SerializedName("test_report_publish")
    var testReportPublish: Int = 0,
    @SerializedName("test_report_publish_by_id")
    var testReportPublishById: Any = Any(),
    @SerializedName("test_report_publish_by_user")
    var testReportPublishByUser: Any = Any(),
    @SerializedName("test_report_publish_comment")
    var testReportPublishComment: Any = Any(),
    @SerializedName("test_report_publish_date")
    var testReportPublishDate: Any = Any(),
    @SerializedName("testing_completed_status")
    var testingCompletedStatus: Int = 0,
    @SerializedName("testing_completed_status_by_id")
    var testingCompletedStatusById: Any = Any(),
    @SerializedName("testing_completed_status_date")
    var testingCompletedStatusDate: Any = Any(),
    @SerializedName("testing_in_progress_status")
    var testingInProgressStatus: Int = 0,
    @SerializedName("testing_in_progress_status_date")
    var testingInProgressStatusDate: Any = Any(),
    @SerializedName("testing_progress_status")
    var testingProgressStatus: Int = 0,
    @SerializedName("testing_progress_status_by_id")
    var testingProgressStatusById: Any = Any(),
    @SerializedName("testing_progress_status_date")
    var testingProgressStatusDate: Any = Any(),
    @SerializedName("upazila_id")
    var upazilaId: Int = 0,
    @SerializedName("updated_at")
    var updatedAt: String = "",
    @SerializedName("water_point_id")
    var waterPointId: Int = 0
)
