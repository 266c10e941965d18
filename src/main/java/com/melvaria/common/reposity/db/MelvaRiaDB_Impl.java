package com.melvaria.common.reposity.db;

import android.content.Context;

import androidx.annotation.NonNull;

import callbacks.FilterState;
import callbacks.SkuListState;

import converter.FlyerPriceRow;

import app.callbacks.v_2;

import openhelper.OpenHelperConfiguration;
import openhelper.ServiceFactory;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.voice2.ViewModelProviderHelper;
import app.voice2.DownloadFileDao;
import app.voice2.ChannelTrackUtil;
import app.voice2.EntityUpsertAdapter;
import app.voice2.SkuConfigDao;
import app.voice2.RegistrationComponent;
import app.voice2.TtsConfigEntityAdapter;
import app.voice2.TtsConfigDaoHolder;
import app.voice2.AuditionRepository;
import app.voice2.BgmRepository;
import app.voice2.EventQueue;
import app.voice2.AccountDao;
import app.voice2.CommonUtils;
import app.voice2.CoinTransactionStatement;
import app.voice2.OperationHolder;
import app.voice2.UserParameterDao;

/**
 * Each accessor below creates its object lazily and at most once per database instance, using
 * double-checked locking on this object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MelvaRiaDB_Impl extends MelvaRiaDB {
    public static final int VERSION;

    // Fields are volatile so that a thread reading one outside the lock sees a fully constructed
    // instance once the reference is set.
    public volatile AuditionRepository auditionRepository;

    public volatile ViewModelProviderHelper viewModelProviderHelper;

    public volatile BgmRepository bgmRepository;

    public volatile UserParameterDao userParameterDao;

    public volatile DownloadFileDao downloadFileDao;

    public volatile RegistrationComponent registrationComponent;

    public volatile AccountDao accountDao;

    public volatile OperationHolder operationHolder;

    public volatile SkuConfigDao skuConfigDao;

    public volatile TtsConfigDaoHolder ttsConfigDaoHolder;

    public volatile EventQueue eventQueue;

    public volatile ChannelTrackUtil channelTrackUtil;

    static {
        VERSION = 0;
    }

    @Override
    @NonNull
    public final v_2 e() {
        // Both maps start empty and are passed together with the fifteen table names below.
        final HashMap _shadowTablesMap = new HashMap(0);
        final HashMap _viewTables = new HashMap(0);
        return new v_2(this, _shadowTablesMap, _viewTables, "TTSConfig","Voice","BGM","UserParameter","VoiceSettings","DownloadFile","HistoryAudioConfig","Account","Context","CoinTransaction","IxneNexRecord","SkuConfig","AppConfig","IxneNexMap","MultiTTSHistory");
    }

    @Override
    @NonNull
    public final ServiceFactory f(@NonNull final FilterState config) {
        // Delegate for the open callback, bound to this database.
        final androidx.appcompat.app.j_2 delegate = new androidx.appcompat.app.j_2();
        delegate.q = this;
        delegate.c = 19;
        final SkuListState _openCallback = new SkuListState(config, delegate);
        final Context context = config.context;
        // A null context fails here with IllegalArgumentException, before the factory in config is
        // ever called.
        if (context == null) {
        	throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    	}
    	final String name = config.name;
    	final OpenHelperConfiguration od = new OpenHelperConfiguration();
    	od.context = context;
    	od.name = name;
    	od.callback = _openCallback;
		od.useNoBackupDirectory = false;
        // The helper comes from the factory in config. This method only fills in the configuration
        // handed to it.
        final ServiceFactory helper = config.factory.create(od);
        return helper;
    }

    @Override
    @NonNull
    public final List g() {
        // With no arguments, Arrays.asList returns a fixed-size empty list, so callers cannot add
        // to it.
        return Arrays.asList();
    }

    @Override
    @NonNull
    public final Set h() {
        // Returns a new, mutable empty set on each call.
        return new HashSet<>();
    }

    @Override
    @NonNull
    public final Map i() {
        // Keys are DAO classes and values are the converter classes each one uses. Only
        // UserParameterDao, AccountDao and TtsConfigDaoHolder list FlyerPriceRow. The rest map to
        // an empty list.
        final HashMap _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(AuditionRepository.class, Collections.emptyList());
        _typeConvertersMap.put(ViewModelProviderHelper.class, Collections.emptyList());
        _typeConvertersMap.put(BgmRepository.class, Collections.emptyList());
        _typeConvertersMap.put(UserParameterDao.class, Arrays.asList(FlyerPriceRow.class));
        _typeConvertersMap.put(DownloadFileDao.class, Collections.emptyList());
        _typeConvertersMap.put(RegistrationComponent.class, Collections.emptyList());
        _typeConvertersMap.put(AccountDao.class, Arrays.asList(FlyerPriceRow.class));
        _typeConvertersMap.put(OperationHolder.class, Collections.emptyList());
        _typeConvertersMap.put(CommonUtils.class, Collections.emptyList());
        _typeConvertersMap.put(SkuConfigDao.class, Collections.emptyList());
        _typeConvertersMap.put(TtsConfigDaoHolder.class, Arrays.asList(FlyerPriceRow.class));
        _typeConvertersMap.put(EventQueue.class, Collections.emptyList());
        _typeConvertersMap.put(ChannelTrackUtil.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @NonNull
    @Override
    public final RegistrationComponent registrationComponent() {
        // Once the instance exists, later calls take this branch and never lock.
        if (registrationComponent != null) {
            return registrationComponent;
        } else {
            synchronized(this) {
                // Checked again under the lock because another thread may have created the
                // instance between the first check and taking the lock. Without this, two
                // instances could be built.
                if(registrationComponent == null) {
                    registrationComponent = new RegistrationComponent(this);
                }
                return registrationComponent;
            }
        }
    }

    @NonNull
    @Override
    public final TtsConfigDaoHolder ttsConfigDaoHolder() {
        if (ttsConfigDaoHolder != null) {
            return ttsConfigDaoHolder;
        } else {
            synchronized(this) {
                if(ttsConfigDaoHolder == null) {
                    ttsConfigDaoHolder = new TtsConfigDaoHolder(this);
                }
                return ttsConfigDaoHolder;
            }
        }
    }

    @NonNull
    @Override
    public final BgmRepository bgmRepository() {
        if (bgmRepository != null) {
            return bgmRepository;
        } else {
            synchronized(this) {
                if(bgmRepository == null) {
                    bgmRepository = new BgmRepository(this);
                }
                return bgmRepository;
            }
        }
    }

    @NonNull
    @Override
    public final EventQueue eventQueue() {
        if (eventQueue != null) {
            return eventQueue;
        } else {
            synchronized(this) {
                if(eventQueue == null) {
                    eventQueue = new EventQueue(this);
                }
                return eventQueue;
            }
        }
    }

    @NonNull
    @Override
    public final AccountDao accountDao() {
        if (accountDao != null) {
            return accountDao;
        } else {
            synchronized(this) {
                if(accountDao == null) {
                    accountDao = new AccountDao(this);
                }
                return accountDao;
            }
        }
    }

    @NonNull
    @Override
    public final DownloadFileDao downloadFileDao() {
        if (downloadFileDao != null) {
            return downloadFileDao;
        } else {
            synchronized(this) {
                if(downloadFileDao == null) {
                    downloadFileDao = new DownloadFileDao(this);
                }
                return downloadFileDao;
            }
        }
    }

    @NonNull
    @Override
    public final SkuConfigDao skuConfigDao() {
        if (skuConfigDao != null) {
            return skuConfigDao;
        } else {
            synchronized(this) {
                if(skuConfigDao == null) {
                    skuConfigDao = new SkuConfigDao(this);
                }
                return skuConfigDao;
            }
        }
    }

    @NonNull
    @Override
    public final AuditionRepository auditionRepository() {
        if (auditionRepository != null) {
            return auditionRepository;
        } else {
            synchronized(this) {
                if(auditionRepository == null) {
                    // Built and wired in a local variable and assigned to the field only at the
                    // end. No thread reading the field outside the lock can then see an adapter
                    // with unset members.
                    final AuditionRepository adapter = new AuditionRepository();
                    adapter.database = this;
                    adapter.entityUpsertAdapter = new EntityUpsertAdapter(adapter, this, 7);
                    adapter.ttsConfigAdapterA = new TtsConfigEntityAdapter(this, 0);
                    adapter.ttsConfigAdapterB = new TtsConfigEntityAdapter(this, 1);
                    auditionRepository = adapter;
                }
                return auditionRepository;
            }
        }
    }

    @NonNull
    @Override
    public final UserParameterDao userParameterDao() {
        if (userParameterDao != null) {
            return userParameterDao;
        } else {
            synchronized(this) {
                if(userParameterDao == null) {
                    userParameterDao = new UserParameterDao(this);
                }
                return userParameterDao;
            }
        }
    }

    @NonNull
    @Override
    public final OperationHolder operationHolder() {
        if (operationHolder != null) {
            return operationHolder;
        } else {
            synchronized(this) {
                if(operationHolder == null) {
                    // Same pattern as auditionRepository: all members are set before the field is
                    // assigned.
                    final OperationHolder adapter = new OperationHolder();
                    adapter.database = this;
                    adapter.entityUpsertAdapter = new EntityUpsertAdapter(adapter, this, 4);
                    adapter.coinTransactionStatementA = new CoinTransactionStatement(this, 0);
                    adapter.coinTransactionStatementB = new CoinTransactionStatement(this, 1);
                    adapter.coinTransactionStatementC = new CoinTransactionStatement(this, 2);
                    operationHolder = adapter;
                }
                return operationHolder;
            }
        }
    }

    @NonNull
    @Override
    public final ViewModelProviderHelper viewModelProviderHelper() {
        if (viewModelProviderHelper != null) {
            return viewModelProviderHelper;
        } else {
            synchronized(this) {
                if(viewModelProviderHelper == null) {
                    viewModelProviderHelper = new ViewModelProviderHelper(this);
                }
                return viewModelProviderHelper;
            }
        }
    }

    @NonNull
    @Override
    public final ChannelTrackUtil channelTrackUtil() {
        if (channelTrackUtil != null) {
            return channelTrackUtil;
        } else {
            synchronized(this) {
                if(channelTrackUtil == null) {
                    channelTrackUtil = new ChannelTrackUtil(this);
                }
                return channelTrackUtil;
            }
        }
    }
}
