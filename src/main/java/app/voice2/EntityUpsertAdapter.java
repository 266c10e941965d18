/*
 * Acts as Room's insertion adapter for eleven entity tables, with the constructor's integer
 * choosing both the INSERT text and the way bind copies an entity's fields into its placeholders.
 * Room prepares the text from createQuery and calls bind once per entity, so a queryType must be
 * paired with its matching entity class, or the cast at the top of that case fails. Most tables
 * use INSERT OR REPLACE, which overwrites a row with the same key, while CoinTransaction and
 * SkuConfig use INSERT OR ABORT. Nullable fields become SQL NULL, booleans 1 or 0, and list fields
 * strings through ListConverter.
 */
package app.voice2;

import java.util.List;

import app.converters.ListConverter;

public final class EntityUpsertAdapter extends androidx.room.EntityInsertionAdapter {
    // Selects which entity table this adapter writes to.
    public final int queryType;
    /**
     * Owner of the list converter used by the list-valued tables: bind casts it to
     * TtsConfigDaoHolder for type 1 and to UserParameterDao for type 8, so for those types it must
     * be an instance of that class or a ClassCastException is thrown; the other types never read
     * it.
     */
    public final Object dao;

    /**
     * Only stores its arguments; the statement text is requested later, when Room first needs the
     * compiled statement.
     */
    public EntityUpsertAdapter(Object obj, androidx.room.RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.queryType = i;
        this.dao = obj;
    }

    @Override
    public final String createQuery() {
        // The case number must match the one used in bind, since the order of columns named here
        // is the order in which bind fills placeholders 1, 2, 3 and so on.
        switch (this.queryType) {
            case 0:
                // Eight columns for Account, keyed by id; with OR REPLACE an insert whose id
                // already exists removes the old row and writes this one in its place.
                return "INSERT OR REPLACE INTO `Account` (`id`,`loginEmail`,`token`,`nickName`,`avatar`,`coin`,`paidCharacters`,`voiceClone`) VALUES (?,?,?,?,?,?,?,?)";
            case 1:
                // Fourteen AppConfig columns; the five list columns hold the strings produced by
                // ListConverter and the two boolean columns hold 1 or 0.
                return "INSERT OR REPLACE INTO `AppConfig` (`id`,`updateTime`,`questionnaireUrl`,`cloneCoinsNumber`,`recommendSpeakers`,`firstFilterList`,`secondFilterList`,`thirdFilterList`,`visibleVoiceTypeList`,`disablePopularDialog`,`enableYoutubeLinkExtraction`,`activityConfig`,`recommendSpeakerListJson`,`cloneExampleInformation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `BGM` (`id`,`strURL`,`className`,`name`,`duration`,`iconUrl`) VALUES (?,?,?,?,?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `IxneNexMap` (`id`,`name`) VALUES (?,?)";
            case 4:
                // nullif(?, 0) turns a bound 0 into NULL, which lets SQLite assign a fresh id when
                // id is the table's INTEGER PRIMARY KEY. OR ABORT means a constraint clash raises
                // an error and leaves the existing row untouched instead of replacing it.
                return "INSERT OR ABORT INTO `CoinTransaction` (`id`,`userAccount`,`type`,`amount`,`googleToken`,`timeStamp`,`extraData`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            case 5:
                return "INSERT OR REPLACE INTO `Context` (`userAccount`,`userToken`,`guestToken`,`id`) VALUES (?,?,?,?)";
            case 6:
                // SkuConfig has no id column here; with OR ABORT, an insert that breaks a
                // uniqueness constraint on the table fails rather than overwriting the stored row.
                return "INSERT OR ABORT INTO `SkuConfig` (`type`,`data`) VALUES (?,?)";
            case 7:
                // The id goes through nullif as well: an id of 0 becomes NULL and gets a generated
                // value, while a non-zero id such as 7 replaces the row already stored under 7.
                return "INSERT OR REPLACE INTO `TTSConfig` (`id`,`updateTime`,`language`,`languageId`,`fakeYouIsLocal`,`fakeYouName`,`fakeYouPass`,`coinPriceClone`,`appHidePlans`,`supportLanguageList`,`translateListJson`,`isOpenVipVoice`,`stability`,`similarity`,`exaggeration`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 8:
                return "INSERT OR REPLACE INTO `UserParameter` (`userEmail`,`speaker`,`plan`,`languageName`,`name`,`type`,`modelToken`,`content`,`emotion`,`favoriteSpeakerIds`,`voiceVipState`,`voiceJson`,`speed`,`pitch`,`voiceVolume`,`bgm`,`bgmVolume`,`stability`,`similarity`,`exaggeration`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 9:
                return "INSERT OR REPLACE INTO `Voice` (`speaker`,`configId`,`plan`,`languageName`,`name`,`modelToken`,`name1`,`urlName`,`classNameArry`,`voiceIsHot`,`typeIsHot`,`classification`,`type`,`headSculpture`,`describe`,`vipState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // Any queryType outside 0 to 9, including negative values, writes to
                // VoiceSettings, so an unexpected number still yields a statement for this table
                // rather than an error.
                return "INSERT OR REPLACE INTO `VoiceSettings` (`speaker`,`speed`,`pitch`,`voiceVolume`,`bgm`,`bgmVolume`,`stability`,`similarity`,`exaggeration`) VALUES (?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Placeholder indexes are 1-based and must follow the column order of the matching
        // createQuery text; adding or moving a column means changing both places together.
        switch (this.queryType) {
            case 0:
                Account account2 = (Account) obj;
                // The Account id is bound as given, not through nullif, so an id of 0 is stored as
                // 0 and replaces any existing row with id 0.
                supportSQLiteStatement.bindLong(1, account2.id);
                String str = account2.loginEmail;
                // bindString does not accept null, so every nullable string is bound explicitly as
                // NULL; the same pattern repeats for each nullable field below.
                if (str == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str);
                }
                String str2 = account2.token;
                if (str2 == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, str2);
                }
                String str3 = account2.nickName;
                if (str3 == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, str3);
                }
                String str4 = account2.avatar;
                if (str4 == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, str4);
                }
                // The numeric fields are bound with bindLong and are never NULL, so the column
                // always holds whatever number the object carries.
                supportSQLiteStatement.bindLong(6, account2.coin);
                supportSQLiteStatement.bindLong(7, account2.paidCharacters);
                supportSQLiteStatement.bindLong(8, account2.voiceClone);
                // Nothing follows the switch, so this return ends the method exactly as the break
                // statements in the other cases do.
                return;
            case 1:
                AppConfig appConfig = (AppConfig) obj;
                // Dereferencing the entity first makes a null AppConfig throw NullPointerException
                // before any placeholder is bound.
                appConfig.getClass();
                // The id placeholder is always 1 whatever the object holds, so with OR REPLACE
                // every AppConfig insert overwrites the single stored row rather than adding
                // another.
                supportSQLiteStatement.bindLong(1, 1L);
                String str5 = appConfig.updateTime;
                if (str5 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str5);
                }
                String str6 = appConfig.questionnaireUrl;
                if (str6 == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, str6);
                }
                supportSQLiteStatement.bindLong(4, appConfig.cloneCoinsNumber);
                // Each list field is turned into a string by the static
                // ListConverter.listToString; the converter fetched from the holder before each
                // list is only checked for null, and a null result from listToString is stored as
                // NULL.
                ListConverter converter1 = TtsConfigDaoHolder.getListConverter((TtsConfigDaoHolder) this.dao);
                List list = appConfig.recommendSpeakers;
                converter1.getClass();
                String listToString = ListConverter.listToString(list);
                if (listToString == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, listToString);
                }
                ListConverter converter2 = TtsConfigDaoHolder.getListConverter((TtsConfigDaoHolder) this.dao);
                List list2 = appConfig.firstFilterList;
                converter2.getClass();
                String listToString2 = ListConverter.listToString(list2);
                if (listToString2 == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, listToString2);
                }
                ListConverter converter3 = TtsConfigDaoHolder.getListConverter((TtsConfigDaoHolder) this.dao);
                List list3 = appConfig.secondFilterList;
                converter3.getClass();
                String listToString3 = ListConverter.listToString(list3);
                if (listToString3 == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, listToString3);
                }
                ListConverter converter4 = TtsConfigDaoHolder.getListConverter((TtsConfigDaoHolder) this.dao);
                List list4 = appConfig.thirdFilterList;
                converter4.getClass();
                String listToString4 = ListConverter.listToString(list4);
                if (listToString4 == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, listToString4);
                }
                ListConverter converter5 = TtsConfigDaoHolder.getListConverter((TtsConfigDaoHolder) this.dao);
                List list5 = appConfig.visibleVoiceTypeList;
                converter5.getClass();
                String listToString5 = ListConverter.listToString(list5);
                if (listToString5 == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, listToString5);
                }
                // Booleans are stored as integers: true becomes 1 and false becomes 0.
                supportSQLiteStatement.bindLong(10, appConfig.disablePopularDialog ? 1L : 0L);
                supportSQLiteStatement.bindLong(11, appConfig.enableYoutubeLinkExtraction ? 1L : 0L);
                String str7 = appConfig.activityConfig;
                if (str7 == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, str7);
                }
                String str8 = appConfig.recommendSpeakerListJson;
                if (str8 == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, str8);
                }
                String str9 = appConfig.cloneExampleInformation;
                if (str9 == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, str9);
                }
                break;
            case 2:
                // BgmTrack uses a string id, bound like any other nullable string; only duration
                // is bound as a number.
                BgmTrack bgmTrack = (BgmTrack) obj;
                String str10 = bgmTrack.id;
                if (str10 == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str10);
                }
                String str11 = bgmTrack.strURL;
                if (str11 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str11);
                }
                String str12 = bgmTrack.className;
                if (str12 == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, str12);
                }
                String str13 = bgmTrack.name;
                if (str13 == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, str13);
                }
                // duration is bound with bindLong and cannot be NULL, unlike the string columns
                // around it.
                supportSQLiteStatement.bindLong(5, bgmTrack.duration);
                String str14 = bgmTrack.iconUrl;
                if (str14 == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, str14);
                }
                break;
            case 3:
                // Two nullable strings, id then name, matching the two columns of the IxneNexMap
                // statement.
                IxneNexMap ixneNexMap = (IxneNexMap) obj;
                String str15 = ixneNexMap.id;
                if (str15 == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str15);
                }
                String str16 = ixneNexMap.name;
                if (str16 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str16);
                }
                break;
            case 4:
                CoinTransaction coinTransaction = (CoinTransaction) obj;
                coinTransaction.getClass();
                // The id placeholder is always 0, which nullif in the query turns into NULL, so
                // the entity's own id value is never written and a generated id, when the column
                // provides one, gives each insert a new row.
                supportSQLiteStatement.bindLong(1, 0L);
                String str17 = coinTransaction.userAccount;
                if (str17 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str17);
                }
                // type, amount and timeStamp are bound with bindLong and are never NULL;
                // userAccount, googleToken and extraData may be.
                supportSQLiteStatement.bindLong(3, coinTransaction.type);
                supportSQLiteStatement.bindLong(4, coinTransaction.amount);
                String str18 = coinTransaction.googleToken;
                if (str18 == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, str18);
                }
                supportSQLiteStatement.bindLong(6, coinTransaction.timeStamp);
                String str19 = coinTransaction.extraData;
                if (str19 == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, str19);
                }
                break;
            case 5:
                // Context lists its id column last in the query, so the id is bound at position 4
                // after the account and the two tokens.
                Context authContext = (Context) obj;
                String str20 = authContext.userAccount;
                if (str20 == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str20);
                }
                String str21 = authContext.userToken;
                if (str21 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str21);
                }
                String str22 = authContext.guestToken;
                if (str22 == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, str22);
                }
                // With OR REPLACE, writing the same id twice leaves one row holding the latest
                // account and tokens.
                supportSQLiteStatement.bindLong(4, authContext.id);
                break;
            case 6:
                SkuConfig skuConfig = (SkuConfig) obj;
                // type is the first column here and is always bound as a number; data may be NULL.
                supportSQLiteStatement.bindLong(1, skuConfig.type);
                String str23 = skuConfig.data;
                if (str23 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str23);
                }
                break;
            case 7:
                TtsConfig tTSConfig = (TtsConfig) obj;
                // Bound as is; the nullif in the TTSConfig query decides what an id of 0 does.
                supportSQLiteStatement.bindLong(1, tTSConfig.id);
                String str24 = tTSConfig.updateTime;
                if (str24 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str24);
                }
                String str25 = tTSConfig.language;
                if (str25 == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, str25);
                }
                String str26 = tTSConfig.languageId;
                if (str26 == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, str26);
                }
                supportSQLiteStatement.bindLong(5, tTSConfig.fakeYouIsLocal ? 1L : 0L);
                String str27 = tTSConfig.fakeYouName;
                if (str27 == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, str27);
                }
                String str28 = tTSConfig.fakeYouPass;
                if (str28 == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, str28);
                }
                supportSQLiteStatement.bindLong(8, tTSConfig.coinPriceClone);
                String str29 = tTSConfig.appHidePlans;
                if (str29 == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, str29);
                }
                String str30 = tTSConfig.supportLanguageList;
                if (str30 == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, str30);
                }
                String str31 = tTSConfig.translateListJson;
                if (str31 == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, str31);
                }
                supportSQLiteStatement.bindLong(12, tTSConfig.isOpenVipVoice ? 1L : 0L);
                // The boxed Integer settings are NULL when absent; otherwise their int value is
                // bound through bindLong, so a stability of 40 is stored as 40.
                Integer num = tTSConfig.stability;
                if (num == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindLong(13, num.intValue());
                }
                Integer num2 = tTSConfig.similarity;
                if (num2 == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindLong(14, num2.intValue());
                }
                Integer num3 = tTSConfig.exaggeration;
                if (num3 == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindLong(15, num3.intValue());
                }
                break;
            case 8:
                UserParameter userParameter = (UserParameter) obj;
                String str32 = userParameter.userEmail;
                if (str32 == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str32);
                }
                String str33 = userParameter.speaker;
                if (str33 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str33);
                }
                // plan is bound as a number and is never NULL, unlike the strings around it;
                // voiceVipState at column 11 is handled the same way.
                supportSQLiteStatement.bindLong(3, userParameter.plan);
                String str34 = userParameter.languageName;
                if (str34 == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, str34);
                }
                String str35 = userParameter.name;
                if (str35 == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, str35);
                }
                String str36 = userParameter.type;
                if (str36 == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, str36);
                }
                String str37 = userParameter.modelToken;
                if (str37 == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, str37);
                }
                String str38 = userParameter.content;
                if (str38 == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, str38);
                }
                String str39 = userParameter.emotion;
                if (str39 == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, str39);
                }
                // Unlike case 1, this case reads the converter cache on the DAO directly rather
                // than through a helper, so the cache and its lock live on the UserParameterDao
                // instance held in dao.
                UserParameterDao userParameterDao = (UserParameterDao) this.dao;
                ListConverter listConverter = null;
                // Lazily fetches the list converter registered on the database.
                synchronized (userParameterDao) {
                    // Holding the DAO's lock lets concurrent binds share one cached converter: the
                    // first fetches and stores it, later ones find it already in callback.
                    ListConverter listConverter2 = userParameterDao.callback;
                    if (listConverter2 != null) {
                        listConverter = listConverter2;
                    } else {
                        // getTypeConverter looks up the ListConverter instance registered with the
                        // database; storing it in callback means later binds skip this lookup.
                        ListConverter listConverter3 = userParameterDao.db.getTypeConverter(ListConverter.class);
                        userParameterDao.callback = listConverter3;
                        listConverter = listConverter3;
                    }
                }
                List list6 = userParameter.favoriteSpeakerIds;
                listConverter.getClass();
                // favoriteSpeakerIds is serialized with the same static helper as the AppConfig
                // lists; a null string result becomes NULL in column 10.
                String listToString6 = ListConverter.listToString(list6);
                if (listToString6 == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, listToString6);
                }
                supportSQLiteStatement.bindLong(11, userParameter.voiceVipState);
                String str40 = userParameter.voiceJson;
                if (str40 == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, str40);
                }
                // The embedded local settings are flattened into columns 13 to 17; a null object
                // writes NULL to all five, so those columns cannot tell a missing object from one
                // whose fields are all null.
                LocalVoiceSetting localVoiceSetting = userParameter.localVoiceSetting;
                if (localVoiceSetting != null) {
                    String str41 = localVoiceSetting.speed;
                    if (str41 == null) {
                        supportSQLiteStatement.bindNull(13);
                    } else {
                        supportSQLiteStatement.bindString(13, str41);
                    }
                    String str42 = localVoiceSetting.pitch;
                    if (str42 == null) {
                        supportSQLiteStatement.bindNull(14);
                    } else {
                        supportSQLiteStatement.bindString(14, str42);
                    }
                    String str43 = localVoiceSetting.voiceVolume;
                    if (str43 == null) {
                        supportSQLiteStatement.bindNull(15);
                    } else {
                        supportSQLiteStatement.bindString(15, str43);
                    }
                    String str44 = localVoiceSetting.bgm;
                    if (str44 == null) {
                        supportSQLiteStatement.bindNull(16);
                    } else {
                        supportSQLiteStatement.bindString(16, str44);
                    }
                    String str45 = localVoiceSetting.bgmVolume;
                    if (str45 == null) {
                        supportSQLiteStatement.bindNull(17);
                    } else {
                        supportSQLiteStatement.bindString(17, str45);
                    }
                } else {
                    supportSQLiteStatement.bindNull(13);
                    supportSQLiteStatement.bindNull(14);
                    supportSQLiteStatement.bindNull(15);
                    supportSQLiteStatement.bindNull(16);
                    supportSQLiteStatement.bindNull(17);
                }
                // The second embedded object fills columns 18 to 20 the same way: each nullable
                // Integer becomes NULL or its value, and a missing object writes NULL to all
                // three.
                VoiceSetting voiceSetting = userParameter.eleLabVoiceSetting;
                if (voiceSetting != null) {
                    Integer num4 = voiceSetting.stability;
                    if (num4 == null) {
                        supportSQLiteStatement.bindNull(18);
                    } else {
                        supportSQLiteStatement.bindLong(18, num4.intValue());
                    }
                    Integer num5 = voiceSetting.similarity;
                    if (num5 == null) {
                        supportSQLiteStatement.bindNull(19);
                    } else {
                        supportSQLiteStatement.bindLong(19, num5.intValue());
                    }
                    Integer num6 = voiceSetting.exaggeration;
                    if (num6 == null) {
                        supportSQLiteStatement.bindNull(20);
                    } else {
                        supportSQLiteStatement.bindLong(20, num6.intValue());
                    }
                } else {
                    supportSQLiteStatement.bindNull(18);
                    supportSQLiteStatement.bindNull(19);
                    supportSQLiteStatement.bindNull(20);
                }
                break;
            case 9:
                Voice voice = (Voice) obj;
                String str46 = voice.speaker;
                if (str46 == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str46);
                }
                // configId, plan and, at the end, vipState are bound with bindLong and cannot be
                // NULL; the remaining Voice columns are nullable.
                supportSQLiteStatement.bindLong(2, voice.configId);
                supportSQLiteStatement.bindLong(3, voice.plan);
                String str47 = voice.languageName;
                if (str47 == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, str47);
                }
                String str48 = voice.name;
                if (str48 == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, str48);
                }
                String str49 = voice.modelToken;
                if (str49 == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, str49);
                }
                String str50 = voice.name1;
                if (str50 == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, str50);
                }
                String str51 = voice.urlName;
                if (str51 == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, str51);
                }
                String str52 = voice.classNameArry;
                if (str52 == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, str52);
                }
                Boolean bool = voice.voiceIsHot;
                // Nullable Boolean flags keep three states: NULL when unset, 1 for true, 0 for
                // false; typeIsHot below is converted the same way with the condition written the
                // other way round.
                Integer numValueOf = bool == null ? null : Integer.valueOf(bool.booleanValue() ? 1 : 0);
                if (numValueOf == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindLong(10, numValueOf.intValue());
                }
                Boolean bool2 = voice.typeIsHot;
                Integer numValueOf2 = bool2 != null ? Integer.valueOf(bool2.booleanValue() ? 1 : 0) : null;
                if (numValueOf2 == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindLong(11, numValueOf2.intValue());
                }
                String str53 = voice.classification;
                if (str53 == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, str53);
                }
                String str54 = voice.type;
                if (str54 == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, str54);
                }
                String str55 = voice.headSculpture;
                if (str55 == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, str55);
                }
                String str56 = voice.describe;
                if (str56 == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, str56);
                }
                supportSQLiteStatement.bindLong(16, voice.vipState);
                break;
            default:
                // VoiceSettings reuses the UserParameter flattening with shifted positions:
                // speaker is column 1, the local settings take 2 to 6 and the second settings
                // object 7 to 9.
                VoiceSettings voiceSettings = (VoiceSettings) obj;
                String str57 = voiceSettings.speaker;
                if (str57 == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str57);
                }
                LocalVoiceSetting localVoiceSetting2 = voiceSettings.localVoiceSetting;
                if (localVoiceSetting2 != null) {
                    String str58 = localVoiceSetting2.speed;
                    if (str58 == null) {
                        supportSQLiteStatement.bindNull(2);
                    } else {
                        supportSQLiteStatement.bindString(2, str58);
                    }
                    String str59 = localVoiceSetting2.pitch;
                    if (str59 == null) {
                        supportSQLiteStatement.bindNull(3);
                    } else {
                        supportSQLiteStatement.bindString(3, str59);
                    }
                    String str60 = localVoiceSetting2.voiceVolume;
                    if (str60 == null) {
                        supportSQLiteStatement.bindNull(4);
                    } else {
                        supportSQLiteStatement.bindString(4, str60);
                    }
                    String str61 = localVoiceSetting2.bgm;
                    if (str61 == null) {
                        supportSQLiteStatement.bindNull(5);
                    } else {
                        supportSQLiteStatement.bindString(5, str61);
                    }
                    String str62 = localVoiceSetting2.bgmVolume;
                    if (str62 == null) {
                        supportSQLiteStatement.bindNull(6);
                    } else {
                        supportSQLiteStatement.bindString(6, str62);
                    }
                } else {
                    supportSQLiteStatement.bindNull(2);
                    supportSQLiteStatement.bindNull(3);
                    supportSQLiteStatement.bindNull(4);
                    supportSQLiteStatement.bindNull(5);
                    supportSQLiteStatement.bindNull(6);
                }
                VoiceSetting voiceSetting2 = voiceSettings.eleLabVoiceSetting;
                if (voiceSetting2 != null) {
                    Integer num7 = voiceSetting2.stability;
                    if (num7 == null) {
                        supportSQLiteStatement.bindNull(7);
                    } else {
                        supportSQLiteStatement.bindLong(7, num7.intValue());
                    }
                    Integer num8 = voiceSetting2.similarity;
                    if (num8 == null) {
                        supportSQLiteStatement.bindNull(8);
                    } else {
                        supportSQLiteStatement.bindLong(8, num8.intValue());
                    }
                    Integer num9 = voiceSetting2.exaggeration;
                    if (num9 == null) {
                        supportSQLiteStatement.bindNull(9);
                    } else {
                        supportSQLiteStatement.bindLong(9, num9.intValue());
                    }
                } else {
                    supportSQLiteStatement.bindNull(7);
                    supportSQLiteStatement.bindNull(8);
                    supportSQLiteStatement.bindNull(9);
                }
                break;
        }
    }
}
