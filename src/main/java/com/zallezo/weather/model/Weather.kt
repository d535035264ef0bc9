package com.zallezo.weather.model

/**
 * The card's weather kinds: the weather codes each stands for, and the icon `weather_<iconName>`.
 * The order matters: the card's background is picked by the ordinal.
 */
enum class Weather(val iconName: String, vararg codes: Int) {
    SUNNY("sunny", 1, 2, 3, 4, 5, 6, 7),
    CLOUDY("cloudy", 8, 9, 10, 11, 12, 80, 81, 82),
    OVERCAST("overcast", 13, 14, 36, 85),
    FOGGY("foggy", 26, 27, 28, 83, 84, 34, 35, 79),
    RAIN_LV1("rain_lv1", 51, 52, 66, 15, 16, 17, 18, 19, 20, 21, 22, 23, 86),
    RAIN_LV2("rain_lv2", 53, 67, 78, 91),
    RAIN_LV3("rain_lv3", 54, 68, 92),
    RAIN_LV4("rain_lv4", 55, 93),
    RAIN_LV5("rain_lv5", 56, 57, 70),
    SNOW_LV1("snow_lv1", 24, 25, 58, 59, 71, 72, 73),
    SNOW_LV2("snow_lv2", 60, 61, 94),
    SNOW_LV3("snow_lv3", 62, 74, 75, 76),
    SNOW_LV4("snow_lv4", 63),
    SAND_LV1("sand_lv1", 30),
    SAND_LV2("sand_lv2", 31),
    SAND_LV3("sand_lv3", 32),
    SAND_LV4("sand_lv4", 29),
    SAND_LV5("sand_lv5", 33),
    THUNDER("thunder", 42),
    THUNDERSTORM("thunderstorm", 43),
    THUNDERSHOWER("thundershower", 37, 38, 39, 40, 41, 87, 88, 89, 90),
    THUNDER_HAIL("thunder_hail", 44, 45),
    HAIL_LV1("hail_lv1", 46),
    HAIL_LV2("hail_lv2", 47),
    HAIL_LV3("hail_lv3", 48),
    RAIN_SNOW("rain_snow", 49, 50),
    RAIN_ICE("rain_ice", 64, 65);

    val weatherIds: IntArray = codes
}
