/*
 * Maps one water source record between JSON and Kotlin through Gson, with each property tied to
 * its snake_case key by its annotation. Lookup values appear twice, as a nested object and as its
 * numeric id, and nothing here keeps the two in step. Measurements are split into a number held as
 * a String and an Int unit code. Coordinates are split into degrees, minutes and seconds, with
 * dates kept as unparsed Strings.
 */
package com.talvenor.apps.wqtrms.api.model.upload

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, which lets Gson
 * start from these defaults and leave any key absent from the JSON at its default. Properties
 * typed Any take whatever Gson builds for a generic value, such as a map, a Double or a String, so
 * readers must check the type before use. Each Any() default is a distinct object compared by
 * identity, so two instances built with defaults alone are not equal under the generated equals,
 * for example on depth.
 */
data class SampleWaterSource(
    @SerializedName("area_land_type")
    var areaLandType: AreaLandType = AreaLandType(),
    @SerializedName("area_land_type_id")
    var areaLandTypeId: Int = 0,
    @SerializedName("created_at")
    var createdAt: String = "",
    @SerializedName("depth")
    var depth: Any = Any(),
    @SerializedName("distance_of_latrine")
    var distanceOfLatrine: Any = Any(),
    @SerializedName("distance_of_latrine_meeter_type")
    var distanceOfLatrineMeeterType: Int = 0,
    @SerializedName("distance_of_latrine_number")
    var distanceOfLatrineNumber: String = "",
    @SerializedName("filter_depth_meeter_type")
    var filterDepthMeeterType: Int = 0,
    @SerializedName("filter_depth_number")
    var filterDepthNumber: String = "",
    @SerializedName("filter_length_meeter_type")
    var filterLengthMeeterType: Int = 0,
    @SerializedName("filter_length_number")
    var filterLengthNumber: String = "",
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("install_depth_meeter_type")
    var installDepthMeeterType: Int = 0,
    @SerializedName("install_depth_number")
    var installDepthNumber: String = "",
    @SerializedName("installation_date")
    var installationDate: String = "",
    @SerializedName("installed_type")
    var installedType: Any = Any(),
    @SerializedName("installed_type_id")
    var installedTypeId: Any = Any(),
    @SerializedName("lat_deg")
    var latDeg: String = "",
    @SerializedName("lat_min")
    var latMin: Any = Any(),
    @SerializedName("lat_sec")
    var latSec: Any = Any(),
    @SerializedName("latrine_type")
    var latrineType: LatrineType = LatrineType(),
    @SerializedName("latrine_type_id")
    var latrineTypeId: Int = 0,
    @SerializedName("lon_deg")
    var lonDeg: String = "",
    @SerializedName("lon_min")
    var lonMin: Any = Any(),
    @SerializedName("lon_sec")
    var lonSec: Any = Any(),
    @SerializedName("maximum_water_table")
    var maximumWaterTable: String = "",
    @SerializedName("ownership_water_point")
    var ownershipWaterPoint: OwnershipWaterPoint = OwnershipWaterPoint(),
    @SerializedName("ownership_water_point_id")
    var ownershipWaterPointId: Int = 0,
    @SerializedName("platform_condition_type")
    var platformConditionType: PlatformConditionType = PlatformConditionType(),
    @SerializedName("platform_condition_type_id")
    var platformConditionTypeId: Int = 0,
    @SerializedName("source_category_type")
    var sourceCategoryType: SourceCategoryType = SourceCategoryType(),
    @SerializedName("source_category_type_id")
    var sourceCategoryTypeId: Int = 0,
    @SerializedName("subsurface")
    var subsurface: Any = Any(),
    @SerializedName("treatment_unit")
    var treatmentUnit: String = "",
    @SerializedName("type_sub")
    var typeSub: TypeSub = TypeSub(),
    @SerializedName("type_sub_id")
    var typeSubId: Int = 0,
    @SerializedName("type_water_point")
    var typeWaterPoint: TypeWaterPoint = TypeWaterPoint(),
    @SerializedName("type_water_point_id")
    var typeWaterPointId: Int = 0,
    @SerializedName("updated_at")
    var updatedAt: String = "",
    @SerializedName("water_source_depth")
    var waterSourceDepth: String = "",
    @SerializedName("water_source_depth_meeter_type")
    var waterSourceDepthMeeterType: Int = 0,
    @SerializedName("water_source_id_define")
    var waterSourceIdDefine: Any = Any(),
    @SerializedName("water_source_type")
    var waterSourceType: WaterSourceType = WaterSourceType(),
    @SerializedName("water_source_type_id")
    var waterSourceTypeId: Int = 0
)
