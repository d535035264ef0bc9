package com.jallaza.pma.chargecard;

public final class R {
	public static final class attr {
		public static final int cp_bg_drawable = 0x7f0401ed;
		public static final int cp_progress = 0x7f0401ee;
		public static final int cp_progress_color = 0x7f0401ef;
		public static final int cp_progress_limit = 0x7f0401f0;
		public static final int cp_reserve_width = 0x7f0401f1;
		public static final int cp_text_bg_margin = 0x7f0401f2;
		public static final int cp_text_color = 0x7f0401f3;
		public static final int cp_text_size = 0x7f0401f4;
	}
	public static final class color {
		public static final int charge_button_bg = 0x7f060090;
		public static final int charge_button_color_ripple = 0x7f060091;
		public static final int charge_button_text = 0x7f060092;
		public static final int charge_card_bg = 0x7f060093;
		public static final int charge_cp_blue = 0x7f060094;
		public static final int charge_cp_green = 0x7f060095;
		public static final int charge_cp_red = 0x7f060096;
		public static final int charge_cp_text_color = 0x7f060097;
		public static final int charge_plug_no_active = 0x7f060098;
		public static final int charge_soc_bg = 0x7f060099;
		public static final int charge_status_abnormal_icon = 0x7f06009a;
		public static final int charge_status_charging_icon = 0x7f06009b;
		public static final int charge_status_default_icon = 0x7f06009c;
		public static final int charge_status_discharging_icon = 0x7f06009d;
		public static final int charge_status_icon_inside = 0x7f06009e;
		public static final int charge_status_temperature_icon = 0x7f06009f;
		public static final int charge_status_text_color = 0x7f0600a0;
		public static final int charge_tips = 0x7f0600a1;
	}
	public static final class dimen {
		public static final int charge_button_height = 0x7f07014e;
		public static final int charge_button_margin_top = 0x7f07014f;
		public static final int charge_button_radius = 0x7f070150;
		public static final int charge_button_text_size = 0x7f070151;
		public static final int charge_button_width = 0x7f070152;
		public static final int charge_card_height = 0x7f070153;
		public static final int charge_card_padding_bottom = 0x7f070154;
		public static final int charge_card_padding_end = 0x7f070155;
		public static final int charge_card_padding_start = 0x7f070156;
		public static final int charge_card_padding_top = 0x7f070157;
		public static final int charge_card_radius = 0x7f070158;
		public static final int charge_card_width = 0x7f070159;
		public static final int charge_cp_progress_height = 0x7f07015a;
		public static final int charge_cp_text_bg_margin = 0x7f07015b;
		public static final int charge_cp_text_size = 0x7f07015c;
		public static final int charge_pre_end_time_max_size = 0x7f07015d;
		public static final int charge_pre_end_time_size = 0x7f07015e;
		public static final int charge_pre_end_width = 0x7f07015f;
		public static final int charge_pre_start_time_size = 0x7f070160;
		public static final int charge_pre_start_tip_width = 0x7f070161;
		public static final int charge_pre_start_width = 0x7f070162;
		public static final int charge_pre_time_middle_size = 0x7f070163;
		public static final int charge_pre_time_tip_size = 0x7f070164;
		public static final int charge_soc_bg_height = 0x7f070165;
		public static final int charge_soc_bg_width = 0x7f070166;
		public static final int charge_soc_line_height = 0x7f070167;
		public static final int charge_soc_line_width = 0x7f070168;
		public static final int charge_soc_shadow_width = 0x7f070169;
		public static final int charge_status_drawable_padding = 0x7f07016a;
		public static final int charge_status_icon = 0x7f07016b;
		public static final int charge_status_text_size = 0x7f07016c;
		public static final int charge_time_full_text_size = 0x7f07016d;
		public static final int charge_time_line_space = 0x7f07016e;
		public static final int charge_time_margin_top = 0x7f07016f;
		public static final int charge_time_min_height = 0x7f070170;
		public static final int charge_tips_margin_top = 0x7f070171;
		public static final int charge_tips_text_size = 0x7f070172;
	}
	public static final class drawable {
		public static final int charge_abnormal_icon = 0x7f080162;
		public static final int charge_button_bg = 0x7f080163;
		public static final int charge_card_bg = 0x7f080164;
		public static final int charge_charging_icon = 0x7f080165;
		public static final int charge_default_icon = 0x7f080166;
		public static final int charge_discharging_icon = 0x7f080167;
		public static final int charge_hint_circle_error = 0x7f080168;
		public static final int charge_hint_circle_normal = 0x7f080169;
		public static final int charge_plug_connect_waiting = 0x7f08016a;
		public static final int charge_plug_no_active = 0x7f08016b;
		public static final int charge_soc_bg = 0x7f08016c;
		public static final int charge_soc_bg_blue = 0x7f08016d;
		public static final int charge_soc_bg_green = 0x7f08016e;
		public static final int charge_soc_bg_red = 0x7f08016f;
		public static final int charge_soc_line = 0x7f080170;
		public static final int charge_soc_shadow_blue = 0x7f080171;
		public static final int charge_soc_shadow_green = 0x7f080172;
		public static final int charge_soc_shadow_red = 0x7f080173;
		public static final int charge_temperature_icon = 0x7f080174;
	}
	public static final class id {
		public static final int cl_root = 0x7f0a0150;
		public static final int cp_progress = 0x7f0a016d;
		public static final int fl_button = 0x7f0a01e8;
		public static final int group_pre_time = 0x7f0a0200;
		public static final int tv_charge_button = 0x7f0a04a4;
		public static final int tv_charge_status = 0x7f0a04a5;
		public static final int tv_dis_button = 0x7f0a04a8;
		public static final int tv_discharge_energy = 0x7f0a04a9;
		public static final int tv_estimated_time = 0x7f0a04ad;
		public static final int tv_pre_end_time = 0x7f0a04b7;
		public static final int tv_pre_end_time_two = 0x7f0a04b8;
		public static final int tv_pre_end_tip = 0x7f0a04b9;
		public static final int tv_pre_start_time = 0x7f0a04ba;
		public static final int tv_pre_start_tip = 0x7f0a04bb;
		public static final int tv_pre_time = 0x7f0a04bc;
		public static final int tv_pre_time_line = 0x7f0a04bd;
		public static final int tv_tips = 0x7f0a04c9;
	}
	public static final class integer {
		public static final int charge_card_max_height = 0x7f0b0009;
		public static final int charge_pre_end_time_max_size = 0x7f0b000a;
		public static final int charge_pre_start_time_size = 0x7f0b000b;
	}
	public static final class layout {
		public static final int fragment_charge = 0x7f0d0078;
	}
	public static final class string {
		public static final int charge_charge_error_big_tips = 0x7f120098;
		public static final int charge_charging_done_tips = 0x7f120099;
		public static final int charge_charging_full = 0x7f12009a;
		public static final int charge_charging_limit = 0x7f12009b;
		public static final int charge_connect = 0x7f12009c;
		public static final int charge_connect_tips = 0x7f12009d;
		public static final int charge_daily = 0x7f12009e;
		public static final int charge_default_text = 0x7f12009f;
		public static final int charge_dis_stop = 0x7f1200a0;
		public static final int charge_estimate = 0x7f1200a1;
		public static final int charge_estimate_24 = 0x7f1200a2;
		public static final int charge_estimate_24_day = 0x7f1200a3;
		public static final int charge_estimate_day = 0x7f1200a4;
		public static final int charge_estimate_no_hour = 0x7f1200a5;
		public static final int charge_estimate_no_hour_day = 0x7f1200a6;
		public static final int charge_fully = 0x7f1200a7;
		public static final int charge_line = 0x7f1200a8;
		public static final int charge_next_day = 0x7f1200a9;
		public static final int charge_no_plug = 0x7f1200aa;
		public static final int charge_plug_connect_ac = 0x7f1200ab;
		public static final int charge_plug_connect_dc = 0x7f1200ac;
		public static final int charge_plug_connect_fault = 0x7f1200ad;
		public static final int charge_plug_connect_fault_tips = 0x7f1200ae;
		public static final int charge_plug_connect_tips = 0x7f1200af;
		public static final int charge_plug_connect_waiting = 0x7f1200b0;
		public static final int charge_plug_no_active = 0x7f1200b1;
		public static final int charge_plug_no_double = 0x7f1200b2;
		public static final int charge_plug_no_double_tips = 0x7f1200b3;
		public static final int charge_power_supply_capacity = 0x7f1200b4;
		public static final int charge_power_supply_capacity_all = 0x7f1200b5;
		public static final int charge_power_supply_capacity_all_day = 0x7f1200b6;
		public static final int charge_power_supply_capacity_day = 0x7f1200b7;
		public static final int charge_pre_time = 0x7f1200b8;
		public static final int charge_pre_time_day = 0x7f1200b9;
		public static final int charge_pre_time_full = 0x7f1200ba;
		public static final int charge_pre_time_full_day = 0x7f1200bb;
		public static final int charge_pre_time_limit = 0x7f1200bc;
		public static final int charge_pre_time_limit_day = 0x7f1200bd;
		public static final int charge_pre_time_next = 0x7f1200be;
		public static final int charge_pre_time_next_day = 0x7f1200bf;
		public static final int charge_pre_time_title = 0x7f1200c0;
		public static final int charge_start = 0x7f1200c1;
		public static final int charge_status_battery_fault = 0x7f1200c2;
		public static final int charge_status_booking = 0x7f1200c3;
		public static final int charge_status_boosting = 0x7f1200c4;
		public static final int charge_status_charging = 0x7f1200c5;
		public static final int charge_status_charging_done = 0x7f1200c6;
		public static final int charge_status_charging_fault = 0x7f1200c7;
		public static final int charge_status_discharging = 0x7f1200c8;
		public static final int charge_status_discharging_done = 0x7f1200c9;
		public static final int charge_status_discharging_fault = 0x7f1200ca;
		public static final int charge_status_preheating = 0x7f1200cb;
		public static final int charge_status_super_fast_charging = 0x7f1200cc;
		public static final int charge_stop = 0x7f1200cd;
		public static final int charge_temperature_tips = 0x7f1200ce;
	}
	public static final class style {
		public static final int ButtonThemeStyle = 0x7f13011d;
	}
	public static final class styleable {
		public static final int[] ChargeProgress = { 0x7f0401ed, 0x7f0401ee, 0x7f0401ef, 0x7f0401f0, 0x7f0401f1, 0x7f0401f2, 0x7f0401f3, 0x7f0401f4 };
		public static final int ChargeProgress_cp_bg_drawable = 0;
	
		public static final int ChargeProgress_cp_progress = 1;
		public static final int ChargeProgress_cp_progress_color = 2;
		public static final int ChargeProgress_cp_progress_limit = 3;
		public static final int ChargeProgress_cp_reserve_width = 4;
		public static final int ChargeProgress_cp_text_bg_margin = 5;
		public static final int ChargeProgress_cp_text_color = 6;
		public static final int ChargeProgress_cp_text_size = 7;
	}
}
