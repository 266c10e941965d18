package com.melvaria.base;

public final class R {
  private R() {}

  /**
   * Animation resource IDs. The fields are not final, so they are not compile-time constants and
   * cannot be used as switch case labels.
   */
  public static final class anim {
    public static int bottom_in = 2130771980;

    public static int bottom_out = 2130771981;

    public static int center_in = 2130771994;

    public static int center_out = 2130771995;

    public static int idle = 2130772007;

    public static int left_in = 2130772008;

    public static int left_out = 2130772009;

    public static int right_in = 2130772023;

    public static int right_out = 2130772024;

    public static int top_in = 2130772025;

    public static int top_out = 2130772026;

    private anim() {}
  }

  /**
   * Attribute resource IDs. Each value also appears in an array in R$styleable, where an index
   * constant locates it. For example, passwordLength (2130969529) is PasswordView[7], and
   * PasswordView_passwordLength = 7.
   */
  public static final class attr {
    public static int borderColor = 2130968691;

    public static int borderWidth = 2130968694;

    public static int calendarbackground = 2130968731;

    public static int cipherEnable = 2130968787;

    public static int cursorColor = 2130968946;

    public static int cursorFlashTime = 2130968947;

    public static int dateformat = 2130968963;

    public static int dayInMonthColor = 2130968964;

    public static int dayOutMonthcolor = 2130968966;

    public static int goIcon = 2130969138;

    public static int isCursorEnable = 2130969189;

    public static int isEdit = 2130969190;

    public static int margin = 2130969366;

    public static int mode = 2130969449;

    public static int passwordLength = 2130969529;

    public static int passwordPadding = 2130969530;

    public static int preIcon = 2130969553;

    public static int score = 2130969593;

    public static int titleBarBackground = 2130969893;

    public static int titleBarCenterImage = 2130969894;

    public static int titleBarCloseTitle = 2130969895;

    public static int titleBarCloseTitleTextColor = 2130969896;

    public static int titleBarLeftImage = 2130969897;

    public static int titleBarLeftText = 2130969898;

    public static int titleBarLeftTextColor = 2130969899;

    public static int titleBarRightImage = 2130969900;

    public static int titleBarRightText = 2130969901;

    public static int titleBarRightTextColor = 2130969902;

    public static int titleBarTextColor = 2130969903;

    public static int titleBarTitle = 2130969904;

    public static int titleBarTitleTextColor = 2130969905;

    public static int titleBarsonTitle = 2130969906;

    public static int titleBarsonTitleTextColor = 2130969907;

    /**
     * titleColor and titleSize belong to the MyCalendar array in R$styleable, not to EaseTitleBar,
     * even though they share the title prefix.
     */
    public static int titleColor = 2130969910;

    public static int titleSize = 2130969919;

    public static int todayColor = 2130969924;

    public static int todayEmptycircleColor = 2130969925;

    public static int todayFillcircleColor = 2130969926;

    private attr() {}
  }

  /**
   * Dimension resource IDs, one per name. The fields are non-final ints, so they are not
   * compile-time constants: they cannot serve as switch case labels or annotation values. Compare
   * these IDs only for equality, because their numeric order follows the names, not the sizes.
   */
  public static final class dimen {
    /**
     * common_margin stands apart from the dp_ and sp_ families and has a lower ID (2131165288) than
     * dp_0 (2131165347).
     */
    public static int common_margin = 2131165288;

    /**
     * IDs follow the string order of the names, not the number in them: dp_0 = 2131165347, dp_0_1 =
     * 2131165348, dp_0_5 = 2131165349, dp_1 = 2131165350, dp_10 = 2131165351, dp_100 = 2131165352.
     * The suffix gives no way to compute an ID, so refer to each one by name.
     */
    public static int dp_0 = 2131165347;

    public static int dp_0_1 = 2131165348;

    public static int dp_0_5 = 2131165349;

    public static int dp_1 = 2131165350;

    public static int dp_10 = 2131165351;

    public static int dp_100 = 2131165352;

    public static int dp_101 = 2131165353;

    public static int dp_102 = 2131165354;

    public static int dp_103 = 2131165355;

    public static int dp_104 = 2131165356;

    public static int dp_105 = 2131165357;

    public static int dp_106 = 2131165358;

    public static int dp_107 = 2131165359;

    public static int dp_108 = 2131165360;

    public static int dp_109 = 2131165361;

    /**
     * Because of string order, dp_100 through dp_109 come before dp_11, and dp_11 gets 2131165362,
     * one past dp_109.
     */
    public static int dp_11 = 2131165362;

    public static int dp_110 = 2131165363;

    public static int dp_111 = 2131165364;

    public static int dp_112 = 2131165365;

    public static int dp_113 = 2131165366;

    public static int dp_114 = 2131165367;

    public static int dp_115 = 2131165368;

    public static int dp_116 = 2131165369;

    public static int dp_117 = 2131165370;

    public static int dp_118 = 2131165371;

    public static int dp_119 = 2131165372;

    public static int dp_12 = 2131165373;

    public static int dp_120 = 2131165374;

    public static int dp_121 = 2131165375;

    public static int dp_122 = 2131165376;

    public static int dp_123 = 2131165377;

    public static int dp_124 = 2131165378;

    public static int dp_125 = 2131165379;

    public static int dp_126 = 2131165380;

    public static int dp_127 = 2131165381;

    public static int dp_128 = 2131165382;

    public static int dp_129 = 2131165383;

    public static int dp_13 = 2131165384;

    public static int dp_130 = 2131165385;

    public static int dp_131 = 2131165386;

    public static int dp_132 = 2131165387;

    public static int dp_133 = 2131165388;

    public static int dp_134 = 2131165389;

    public static int dp_135 = 2131165390;

    public static int dp_136 = 2131165391;

    public static int dp_137 = 2131165392;

    public static int dp_138 = 2131165393;

    public static int dp_139 = 2131165394;

    public static int dp_14 = 2131165395;

    public static int dp_140 = 2131165396;

    public static int dp_141 = 2131165397;

    public static int dp_142 = 2131165398;

    public static int dp_143 = 2131165399;

    public static int dp_144 = 2131165400;

    public static int dp_145 = 2131165401;

    public static int dp_146 = 2131165402;

    public static int dp_147 = 2131165403;

    public static int dp_148 = 2131165404;

    public static int dp_149 = 2131165405;

    public static int dp_15 = 2131165406;

    public static int dp_150 = 2131165407;

    public static int dp_151 = 2131165408;

    public static int dp_152 = 2131165409;

    public static int dp_153 = 2131165410;

    public static int dp_154 = 2131165411;

    public static int dp_155 = 2131165412;

    public static int dp_156 = 2131165413;

    public static int dp_157 = 2131165414;

    public static int dp_158 = 2131165415;

    public static int dp_159 = 2131165416;

    public static int dp_16 = 2131165417;

    public static int dp_160 = 2131165418;

    public static int dp_161 = 2131165419;

    public static int dp_162 = 2131165420;

    public static int dp_163 = 2131165421;

    public static int dp_164 = 2131165422;

    public static int dp_165 = 2131165423;

    public static int dp_166 = 2131165424;

    public static int dp_167 = 2131165425;

    public static int dp_168 = 2131165426;

    public static int dp_169 = 2131165427;

    public static int dp_17 = 2131165428;

    public static int dp_170 = 2131165429;

    public static int dp_171 = 2131165430;

    public static int dp_172 = 2131165431;

    public static int dp_173 = 2131165432;

    public static int dp_174 = 2131165433;

    public static int dp_175 = 2131165434;

    public static int dp_176 = 2131165435;

    public static int dp_177 = 2131165436;

    public static int dp_178 = 2131165437;

    public static int dp_179 = 2131165438;

    public static int dp_18 = 2131165439;

    public static int dp_180 = 2131165440;

    public static int dp_181 = 2131165441;

    public static int dp_182 = 2131165442;

    public static int dp_183 = 2131165443;

    public static int dp_184 = 2131165444;

    public static int dp_185 = 2131165445;

    public static int dp_186 = 2131165446;

    public static int dp_187 = 2131165447;

    public static int dp_188 = 2131165448;

    public static int dp_189 = 2131165449;

    public static int dp_19 = 2131165450;

    public static int dp_190 = 2131165451;

    public static int dp_191 = 2131165452;

    public static int dp_192 = 2131165453;

    public static int dp_193 = 2131165454;

    public static int dp_194 = 2131165455;

    public static int dp_195 = 2131165456;

    public static int dp_196 = 2131165457;

    public static int dp_197 = 2131165458;

    public static int dp_198 = 2131165459;

    public static int dp_199 = 2131165460;

    /**
     * dp_1_5 sorts after dp_199 and before dp_2, so its ID (2131165461) is one less than dp_2's
     * (2131165462).
     */
    public static int dp_1_5 = 2131165461;

    public static int dp_2 = 2131165462;

    public static int dp_20 = 2131165463;

    public static int dp_200 = 2131165464;

    public static int dp_201 = 2131165465;

    public static int dp_202 = 2131165466;

    public static int dp_203 = 2131165467;

    public static int dp_204 = 2131165468;

    public static int dp_205 = 2131165469;

    public static int dp_206 = 2131165470;

    public static int dp_207 = 2131165471;

    public static int dp_208 = 2131165472;

    public static int dp_209 = 2131165473;

    public static int dp_21 = 2131165474;

    public static int dp_210 = 2131165475;

    public static int dp_211 = 2131165476;

    public static int dp_212 = 2131165477;

    public static int dp_213 = 2131165478;

    public static int dp_214 = 2131165479;

    public static int dp_215 = 2131165480;

    public static int dp_216 = 2131165481;

    public static int dp_217 = 2131165482;

    public static int dp_218 = 2131165483;

    public static int dp_219 = 2131165484;

    public static int dp_22 = 2131165485;

    public static int dp_220 = 2131165486;

    public static int dp_221 = 2131165487;

    public static int dp_222 = 2131165488;

    public static int dp_223 = 2131165489;

    public static int dp_224 = 2131165490;

    public static int dp_225 = 2131165491;

    public static int dp_226 = 2131165492;

    public static int dp_227 = 2131165493;

    public static int dp_228 = 2131165494;

    public static int dp_229 = 2131165495;

    public static int dp_23 = 2131165496;

    public static int dp_230 = 2131165497;

    public static int dp_231 = 2131165498;

    public static int dp_232 = 2131165499;

    public static int dp_233 = 2131165500;

    public static int dp_234 = 2131165501;

    public static int dp_235 = 2131165502;

    public static int dp_236 = 2131165503;

    public static int dp_237 = 2131165504;

    public static int dp_238 = 2131165505;

    public static int dp_239 = 2131165506;

    public static int dp_24 = 2131165507;

    public static int dp_240 = 2131165508;

    public static int dp_241 = 2131165509;

    public static int dp_242 = 2131165510;

    public static int dp_243 = 2131165511;

    public static int dp_244 = 2131165512;

    public static int dp_245 = 2131165513;

    public static int dp_246 = 2131165514;

    public static int dp_247 = 2131165515;

    public static int dp_248 = 2131165516;

    public static int dp_249 = 2131165517;

    public static int dp_25 = 2131165518;

    public static int dp_250 = 2131165519;

    public static int dp_251 = 2131165520;

    public static int dp_252 = 2131165521;

    public static int dp_253 = 2131165522;

    public static int dp_254 = 2131165523;

    public static int dp_255 = 2131165524;

    public static int dp_256 = 2131165525;

    public static int dp_257 = 2131165526;

    public static int dp_258 = 2131165527;

    public static int dp_259 = 2131165528;

    public static int dp_26 = 2131165529;

    public static int dp_260 = 2131165530;

    public static int dp_261 = 2131165531;

    public static int dp_262 = 2131165532;

    public static int dp_263 = 2131165533;

    public static int dp_264 = 2131165534;

    public static int dp_265 = 2131165535;

    public static int dp_266 = 2131165536;

    public static int dp_267 = 2131165537;

    public static int dp_268 = 2131165538;

    public static int dp_269 = 2131165539;

    public static int dp_27 = 2131165540;

    public static int dp_270 = 2131165541;

    public static int dp_271 = 2131165542;

    public static int dp_272 = 2131165543;

    public static int dp_273 = 2131165544;

    public static int dp_274 = 2131165545;

    public static int dp_275 = 2131165546;

    public static int dp_276 = 2131165547;

    public static int dp_277 = 2131165548;

    public static int dp_278 = 2131165549;

    public static int dp_279 = 2131165550;

    public static int dp_28 = 2131165551;

    public static int dp_280 = 2131165552;

    public static int dp_281 = 2131165553;

    public static int dp_282 = 2131165554;

    public static int dp_283 = 2131165555;

    public static int dp_284 = 2131165556;

    public static int dp_285 = 2131165557;

    public static int dp_286 = 2131165558;

    public static int dp_287 = 2131165559;

    public static int dp_288 = 2131165560;

    public static int dp_289 = 2131165561;

    public static int dp_29 = 2131165562;

    public static int dp_290 = 2131165563;

    public static int dp_291 = 2131165564;

    public static int dp_292 = 2131165565;

    public static int dp_293 = 2131165566;

    public static int dp_294 = 2131165567;

    public static int dp_295 = 2131165568;

    public static int dp_296 = 2131165569;

    public static int dp_297 = 2131165570;

    public static int dp_298 = 2131165571;

    public static int dp_299 = 2131165572;

    /**
     * For the same reason, dp_2_5 (2131165573) falls between dp_299 (2131165572) and dp_3
     * (2131165574).
     */
    public static int dp_2_5 = 2131165573;

    public static int dp_3 = 2131165574;

    public static int dp_30 = 2131165575;

    public static int dp_300 = 2131165576;

    public static int dp_301 = 2131165577;

    public static int dp_302 = 2131165578;

    public static int dp_303 = 2131165579;

    public static int dp_304 = 2131165580;

    public static int dp_305 = 2131165581;

    public static int dp_306 = 2131165582;

    public static int dp_307 = 2131165583;

    public static int dp_308 = 2131165584;

    public static int dp_309 = 2131165585;

    public static int dp_31 = 2131165586;

    public static int dp_310 = 2131165587;

    public static int dp_311 = 2131165588;

    public static int dp_312 = 2131165589;

    public static int dp_313 = 2131165590;

    public static int dp_314 = 2131165591;

    public static int dp_315 = 2131165592;

    public static int dp_316 = 2131165593;

    public static int dp_317 = 2131165594;

    public static int dp_318 = 2131165595;

    public static int dp_319 = 2131165596;

    public static int dp_32 = 2131165597;

    public static int dp_320 = 2131165598;

    public static int dp_321 = 2131165599;

    public static int dp_322 = 2131165600;

    public static int dp_323 = 2131165601;

    public static int dp_324 = 2131165602;

    public static int dp_325 = 2131165603;

    public static int dp_326 = 2131165604;

    public static int dp_327 = 2131165605;

    public static int dp_328 = 2131165606;

    public static int dp_329 = 2131165607;

    public static int dp_33 = 2131165608;

    public static int dp_330 = 2131165609;

    public static int dp_331 = 2131165610;

    public static int dp_332 = 2131165611;

    public static int dp_333 = 2131165612;

    public static int dp_334 = 2131165613;

    public static int dp_335 = 2131165614;

    public static int dp_336 = 2131165615;

    public static int dp_337 = 2131165616;

    public static int dp_338 = 2131165617;

    public static int dp_339 = 2131165618;

    public static int dp_34 = 2131165619;

    public static int dp_340 = 2131165620;

    public static int dp_341 = 2131165621;

    public static int dp_342 = 2131165622;

    public static int dp_343 = 2131165623;

    public static int dp_344 = 2131165624;

    public static int dp_345 = 2131165625;

    public static int dp_346 = 2131165626;

    public static int dp_347 = 2131165627;

    public static int dp_348 = 2131165628;

    public static int dp_349 = 2131165629;

    public static int dp_35 = 2131165630;

    public static int dp_350 = 2131165631;

    public static int dp_351 = 2131165632;

    public static int dp_352 = 2131165633;

    public static int dp_353 = 2131165634;

    public static int dp_354 = 2131165635;

    public static int dp_355 = 2131165636;

    public static int dp_356 = 2131165637;

    public static int dp_357 = 2131165638;

    public static int dp_358 = 2131165639;

    public static int dp_359 = 2131165640;

    public static int dp_36 = 2131165641;

    public static int dp_360 = 2131165642;

    /**
     * Above dp_360 the set is sparse. Only dp_365, dp_370, dp_400, dp_410, dp_422, dp_472, dp_500,
     * dp_600, dp_640 and dp_720 exist. A name such as dp_361 has no field here, so code that refers
     * to it will not compile.
     */
    public static int dp_365 = 2131165643;

    public static int dp_37 = 2131165644;

    public static int dp_370 = 2131165645;

    public static int dp_38 = 2131165646;

    public static int dp_39 = 2131165647;

    public static int dp_3_5 = 2131165648;

    public static int dp_4 = 2131165649;

    public static int dp_40 = 2131165650;

    public static int dp_400 = 2131165651;

    public static int dp_41 = 2131165652;

    public static int dp_410 = 2131165653;

    public static int dp_42 = 2131165654;

    public static int dp_422 = 2131165655;

    public static int dp_43 = 2131165656;

    public static int dp_44 = 2131165657;

    public static int dp_45 = 2131165658;

    public static int dp_46 = 2131165659;

    public static int dp_47 = 2131165660;

    public static int dp_472 = 2131165661;

    public static int dp_48 = 2131165662;

    public static int dp_49 = 2131165663;

    public static int dp_4_5 = 2131165664;

    public static int dp_5 = 2131165665;

    public static int dp_50 = 2131165666;

    public static int dp_500 = 2131165667;

    public static int dp_51 = 2131165668;

    public static int dp_52 = 2131165669;

    public static int dp_53 = 2131165670;

    public static int dp_54 = 2131165671;

    public static int dp_55 = 2131165672;

    public static int dp_56 = 2131165673;

    public static int dp_57 = 2131165674;

    public static int dp_58 = 2131165675;

    public static int dp_59 = 2131165676;

    public static int dp_6 = 2131165677;

    public static int dp_60 = 2131165678;

    public static int dp_600 = 2131165679;

    public static int dp_61 = 2131165680;

    public static int dp_62 = 2131165681;

    public static int dp_63 = 2131165682;

    public static int dp_64 = 2131165683;

    public static int dp_640 = 2131165684;

    public static int dp_65 = 2131165685;

    public static int dp_66 = 2131165686;

    public static int dp_67 = 2131165687;

    public static int dp_68 = 2131165688;

    public static int dp_69 = 2131165689;

    public static int dp_7 = 2131165690;

    public static int dp_70 = 2131165691;

    public static int dp_71 = 2131165692;

    public static int dp_72 = 2131165693;

    public static int dp_720 = 2131165694;

    public static int dp_73 = 2131165695;

    public static int dp_74 = 2131165696;

    public static int dp_75 = 2131165697;

    public static int dp_76 = 2131165698;

    public static int dp_77 = 2131165699;

    public static int dp_78 = 2131165700;

    public static int dp_79 = 2131165701;

    public static int dp_8 = 2131165702;

    public static int dp_80 = 2131165703;

    public static int dp_81 = 2131165704;

    public static int dp_82 = 2131165705;

    public static int dp_83 = 2131165706;

    public static int dp_84 = 2131165707;

    public static int dp_85 = 2131165708;

    public static int dp_86 = 2131165709;

    public static int dp_87 = 2131165710;

    public static int dp_88 = 2131165711;

    public static int dp_89 = 2131165712;

    public static int dp_9 = 2131165713;

    public static int dp_90 = 2131165714;

    public static int dp_91 = 2131165715;

    public static int dp_92 = 2131165716;

    public static int dp_93 = 2131165717;

    public static int dp_94 = 2131165718;

    public static int dp_95 = 2131165719;

    public static int dp_96 = 2131165720;

    public static int dp_97 = 2131165721;

    public static int dp_98 = 2131165722;

    public static int dp_99 = 2131165723;

    /**
     * The dp_m_ names sort after dp_99 and take the next IDs, 2131165724 through 2131165732. They
     * are again in string order, so dp_m_10 and dp_m_12 come before dp_m_2.
     */
    public static int dp_m_1 = 2131165724;

    public static int dp_m_10 = 2131165725;

    public static int dp_m_12 = 2131165726;

    public static int dp_m_2 = 2131165727;

    public static int dp_m_20 = 2131165728;

    public static int dp_m_30 = 2131165729;

    public static int dp_m_5 = 2131165730;

    public static int dp_m_60 = 2131165731;

    public static int dp_m_8 = 2131165732;

    /**
     * dp_n_21 holds the last dp_ ID (2131165733) and is a separate name from every dp_m_ field.
     */
    public static int dp_n_21 = 2131165733;

    /**
     * The sp_ IDs do not continue from dp_n_21. They start at 2131166357, a jump of 624, so no
     * offset from a dp_ ID reaches an sp_ ID.
     */
    public static int sp_10 = 2131166357;

    public static int sp_11 = 2131166358;

    public static int sp_12 = 2131166359;

    public static int sp_13 = 2131166360;

    public static int sp_14 = 2131166361;

    public static int sp_15 = 2131166362;

    public static int sp_16 = 2131166363;

    public static int sp_17 = 2131166364;

    public static int sp_18 = 2131166365;

    public static int sp_19 = 2131166366;

    public static int sp_20 = 2131166367;

    public static int sp_21 = 2131166368;

    public static int sp_22 = 2131166369;

    public static int sp_23 = 2131166370;

    public static int sp_24 = 2131166371;

    public static int sp_25 = 2131166372;

    /**
     * Above sp_25 only sp_28, sp_30, sp_32, sp_34, sp_36, sp_38, sp_40, sp_42 and sp_48 exist. Names
     * such as sp_26 or sp_44 have no field.
     */
    public static int sp_28 = 2131166373;

    public static int sp_30 = 2131166374;

    public static int sp_32 = 2131166375;

    public static int sp_34 = 2131166376;

    public static int sp_36 = 2131166377;

    public static int sp_38 = 2131166378;

    public static int sp_40 = 2131166379;

    public static int sp_42 = 2131166380;

    public static int sp_48 = 2131166381;

    /**
     * By string order, sp_6 through sp_9 sort after sp_48 and hold the highest IDs here, 2131166382
     * through 2131166385.
     */
    public static int sp_6 = 2131166382;

    public static int sp_7 = 2131166383;

    public static int sp_8 = 2131166384;

    public static int sp_9 = 2131166385;

    /**
     * The private constructor keeps this holder of static IDs from being instantiated.
     */
    private dimen() {}
  }

  /**
   * Drawable resource IDs. ic_loading is the only entry in this class.
   */
  public static final class drawable {
    public static int ic_loading = 2131231282;

    private drawable() {}
  }

  /**
   * View ID resources. Only rect and underline are declared here.
   */
  public static final class id {
    public static int rect = 2131362459;

    public static int underline = 2131362853;

    private id() {}
  }

  /**
   * Style resource IDs. They are non-final, so they cannot be used as switch case labels.
   */
  public static final class style {
    public static int Theme_NoTitle_Dialog = 2132017804;

    public static int Theme_TransparentStatus = 2132017806;

    public static int Theme_TransparentStatus_NoActionBar = 2132017807;

    public static int anim_bottom_in_out = 2132018296;

    public static int anim_center_in_out = 2132018297;

    private style() {}
  }

  /**
   * Each int[] lists attribute IDs from R$attr in ascending order. Each Name_attr int is the index
   * of that attribute within its array.
   */
  public static final class styleable {
    /**
     * A field with no initializer is 0, so this is index 0 of EaseTitleBar. The same holds for
     * MyCalendar_calendarbackground, PasswordView_borderColor and star_isEdit.
     */
    public static int EaseTitleBar_titleBarBackground;

    public static int EaseTitleBar_titleBarCenterImage = 1;

    public static int EaseTitleBar_titleBarCloseTitle = 2;

    public static int EaseTitleBar_titleBarCloseTitleTextColor = 3;

    public static int EaseTitleBar_titleBarLeftImage = 4;

    public static int EaseTitleBar_titleBarLeftText = 5;

    public static int EaseTitleBar_titleBarLeftTextColor = 6;

    public static int EaseTitleBar_titleBarRightImage = 7;

    public static int EaseTitleBar_titleBarRightText = 8;

    public static int EaseTitleBar_titleBarRightTextColor = 9;

    public static int EaseTitleBar_titleBarTextColor = 10;

    public static int EaseTitleBar_titleBarTitle = 11;

    public static int EaseTitleBar_titleBarTitleTextColor = 12;

    public static int EaseTitleBar_titleBarsonTitle = 13;

    public static int EaseTitleBar_titleBarsonTitleTextColor = 14;

    public static int MyCalendar_calendarbackground;

    public static int MyCalendar_dateformat = 1;

    public static int MyCalendar_dayInMonthColor = 2;

    public static int MyCalendar_dayOutMonthcolor = 3;

    public static int MyCalendar_goIcon = 4;

    public static int MyCalendar_preIcon = 5;

    public static int MyCalendar_titleColor = 6;

    public static int MyCalendar_titleSize = 7;

    public static int MyCalendar_todayColor = 8;

    public static int MyCalendar_todayEmptycircleColor = 9;

    public static int MyCalendar_todayFillcircleColor = 10;

    public static int PasswordView_borderColor;

    public static int PasswordView_borderWidth = 1;

    public static int PasswordView_cipherEnable = 2;

    public static int PasswordView_cursorColor = 3;

    public static int PasswordView_cursorFlashTime = 4;

    public static int PasswordView_isCursorEnable = 5;

    public static int PasswordView_mode = 6;

    public static int PasswordView_passwordLength = 7;

    public static int PasswordView_passwordPadding = 8;

    public static int star_isEdit;

    public static int star_margin = 1;

    public static int star_score = 2;

    /**
     * Element order must match the index constants. EaseTitleBar[11] = 2130969904 =
     * R$attr.titleBarTitle, which matches EaseTitleBar_titleBarTitle = 11. Reordering the array
     * without the constants would read the wrong attribute.
     */
    public static int[] EaseTitleBar = new int[] { 2130969893, 2130969894, 2130969895, 2130969896, 2130969897, 2130969898, 2130969899, 2130969900, 2130969901, 2130969902, 2130969903, 2130969904, 2130969905, 2130969906, 2130969907 };

    public static int[] MyCalendar = new int[] { 2130968731, 2130968963, 2130968964, 2130968966, 2130969138, 2130969553, 2130969910, 2130969919, 2130969924, 2130969925, 2130969926 };

    public static int[] PasswordView = new int[] { 2130968691, 2130968694, 2130968787, 2130968946, 2130968947, 2130969189, 2130969449, 2130969529, 2130969530 };

    /**
     * star[1] = 2130969366 = R$attr.margin, matching star_margin = 1.
     */
    public static int[] star = new int[] { 2130969190, 2130969366, 2130969593 };

    private styleable() {}
  }
}
