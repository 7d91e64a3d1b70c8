/*
 * Loads the server settings at startup and stores its ad, protocol, playback-domain and system
 * switches in shared preferences and global constants. It then either runs a device auto-login or
 * passes the response on through UpdateAppInterface.Next. A second path finds a working base URL.
 * PoolCheck tries stored pool addresses one at a time against a detect endpoint and drops each one
 * that fails. When the list runs out, it refills the list from the BASE_URL seed list over HTTP or
 * from the SRV_URL list by DNS SRV lookup. The static currentIpPool index and currentIpModel mode
 * are shared by these refill methods, and when both seed lists are used up a dialog shows and
 * dismissing it exits the process.
 */
package com.syravan.module.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.syravan.module.R;
import com.syravan.module.constant.Constant;
import com.syravan.module.model.AppUpdate;
import com.syravan.module.model.IPPOOL;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.NetfileCheck;
import com.syravan.module.net.OkHttp3;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.net.ResultCallback;
import com.syravan.module.ui.activity.SplashActivity;
import com.syravan.module.ui.dialog.AdDialogFragment;
import com.syravan.module.ui.dialog.TipStartDialog;
import com.syravan.module.ui.utils.DNSUtil;
import com.syravan.module.ui.utils.LoginUtils;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.ui.utils.SwitchInfoUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;

public class UpdateApp {
    private Activity activity;
    /**
     * Tested before posting the shutdown notice so that a second webstatus-1 response does not
     * stack another dialog; it is cleared just before the process exits.
     */
    private TipStartDialog dialog;

    /**
     * The stored activity serves getRequestData and its helpers, while the pool methods use the
     * Activity passed to each call.
     */
    public UpdateApp(Activity activity) {
        this.activity = activity;
    }

    /**
     * 0 makes an empty pool refill from the BASE_URL seeds through putIPPOOLS; any other value
     * refills through putIPPOOLSBySRV.
     */
    private static int currentIpModel;
    /**
     * Starts at -1 so the first increment in PoolCheckHttp lands on seed 0; static, so the
     * position is shared by every instance.
     */
    private static int currentIpPool = -1;

    /**
     * Any Throwable, such as an NPE from a null bean, falls through to the catch. That path still
     * reaches autoLogin or Next, so startup goes on.
     */
    private void GetCheckVer(String response, boolean isNext, boolean isNetConnect, UpdateAppInterface updateAppInterface) {
        AppUpdate dataBean = null;
        try {
            dataBean = HttpUtils.getGson().fromJson(response, AppUpdate.class);
            if (dataBean != null) {
                AppUpdate.AdStatusSettingBean ad_status_setting = dataBean.ad_status_setting;

                if (ad_status_setting != null) {
                    // Server flags are 1 for on, so a value of 1 stores true and any other value,
                    // such as 0 or 2, stores false.
                    ShareUitls.putBoolean(activity, "USE_AD_READBUTTOM", ad_status_setting.getChapter_read_bottom() == 1);
                    ShareUitls.putBoolean(activity, "USE_AD_READCENDET", ad_status_setting.getChapter_read_end() == 1);
                    ShareUitls.putInt(activity, "USE_AD_READCENDET_PAGE", ad_status_setting.getAd_page_num());
                    ShareUitls.putBoolean(activity, "USE_AD_READCENDET_COMIC", ad_status_setting.getComic_read_end() == 1);
                    ShareUitls.putBoolean(activity, "USE_AD_VIDEO", ad_status_setting.getVideo_ad_switch() == 1);
                    ShareUitls.putString(activity, "USE_AD_VIDEO_TEXT", ad_status_setting.getVideo_ad_text());
                    ShareUitls.putInt(activity, "USE_AD_VIDEO_TIME", ad_status_setting.getAd_free_time());

                    ShareUitls.putInt(activity, "ad_status_mvideo_num", ad_status_setting.ad_status_mvideo_num);
                    ShareUitls.putBoolean(activity, "ad_status_mvideo_check", ad_status_setting.ad_status_mvideo_check == 1);
                    ShareUitls.putInt(activity, "book_read_play_video", ad_status_setting.book_read_play_video);
                    ShareUitls.putInt(activity, "book_read_play_video_time", ad_status_setting.book_read_play_video_time);
                }
                if (dataBean.getProtocol_list() != null) {
                    AppUpdate.ProtocolBean protocol_list = dataBean.getProtocol_list();
                    ShareUitls.putString(activity, "app_notify", protocol_list.getNotify());
                    ShareUitls.putString(activity, "app_privacy", protocol_list.getPrivacy());
                    ShareUitls.putString(activity, "app_logoff", protocol_list.getLogoff());
                    ShareUitls.putString(activity, "app_user", protocol_list.getUser());
                    ShareUitls.putString(activity, "app_vip_service", protocol_list.getVip_service());
                    ShareUitls.putString(activity, "app_hyfwxy", protocol_list.getHyfwxy());
                    // issetxy is read from app_config but written only when a protocol list is
                    // present.
                    ShareUitls.putInt(activity, "issetxy", dataBean.app_config.issetxy);
                }
                if (dataBean.getPlaydomain_list() != null) {
                    // Adds each playback domain group to the NetfileCheck singleton so later media
                    // checks can use them.
                    NetfileCheck.getInstance().addVideo(dataBean.getPlaydomain_list().video);
                    NetfileCheck.getInstance().addSvides(dataBean.getPlaydomain_list().svideo);
                    NetfileCheck.getInstance().addTingshu(dataBean.getPlaydomain_list().tingshu);
                }
            }
            if (isNext) {
                next(dataBean, response, isNetConnect, updateAppInterface);
            } else {
                // isfirst defaults to true, so on a fresh install a server isaulogin of 1 triggers
                // device login before Next runs.
                if (ShareUitls.getBoolean(activity, "isfirst", true) && dataBean.isaulogin == 1) {
                    autoLogin(updateAppInterface, response, dataBean);
                } else if (updateAppInterface != null) {
                    updateAppInterface.Next(response, dataBean);
                }
            }
        } catch (Throwable e) {
            if (ShareUitls.getBoolean(activity, "isfirst", true) && dataBean != null && dataBean.isaulogin == 1) {
                autoLogin(updateAppInterface, response, dataBean);
            } else if (updateAppInterface != null) {
                updateAppInterface.Next(response, dataBean);
            }
        }
    }

    private void autoLogin(UpdateAppInterface updateAppInterface, String response, AppUpdate dataBean) {
        // An existing login only clears the first-run flag; a device login does not clear it here,
        // so the check at the caller stays true.
        if (UserUtils.isLogin(activity)) {
            ShareUitls.putBoolean(activity, "isfirst", false);
            if (updateAppInterface != null) {
                updateAppInterface.Next(response, dataBean);
            }
        } else {
            // Next is called only from the success callback, so startup waits for the device login
            // to report success.
            new LoginUtils(activity).deviceUserLogin(false, false, new LoginUtils.SignSuccess() {
                @Override
                public void success(String s) {
                    if (updateAppInterface != null) {
                        updateAppInterface.Next(response, dataBean);
                    }
                }
            });
        }
    }

    public interface UpdateAppInterface {
        void Next(String response, AppUpdate dataBean);
    }

    /**
     * Declared to throw Throwable so that any failure while applying settings lands in the catch
     * of GetCheckVer, which still continues startup.
     */
    private void next(AppUpdate dataBean, String response, boolean isNetConnect, UpdateAppInterface updateAppInterface) throws Throwable {
        if (dataBean != null) {
            if (dataBean.welfare != null)
                ShareUitls.putInt(activity, "continue_time", dataBean.welfare.read_circle_time);
            if (dataBean != null && dataBean.switch_info != null) {
                // Switch info is saved only when isNetConnect is false.
                if (!isNetConnect) {
                    SwitchInfoUtil.getInstance().saveSwitchInfo(dataBean.switch_info);
                }
            }
            AppUpdate.SystemSettingBean system_setting = dataBean.system_setting;

            if (system_setting != null) {
                // A check_status of 1 turns the withdraw flag off; other values leave the stored
                // value unchanged.
                if (system_setting.getCheck_status() == 1) {
                    ShareUitls.putBoolean(activity, "USE_WithDraw", false);
                }

                Constant.setRewardSwitch(activity, system_setting.novel_reward_switch);
                Constant.setMonthlyTicket(activity, system_setting.monthly_ticket_switch);
                Constant.setProductTypeList(activity, system_setting.getSite_type());
                Constant.setProductLiveTypeList(activity, dataBean.getJy_site_type());
                Constant.setProductMarketTypeList(activity, dataBean.getMk_site_type());

                Constant.USE_AUDIO_AI = dataBean.system_setting.getAi_switch() == 1;

                // The keys cross over: currencyUnit receives getCoinUnit and goldUnit receives
                // getCurrencyUnit, so readers of these keys must expect that pairing.
                ShareUitls.putString(activity, "currencyUnit", dataBean.system_setting.getCoinUnit());
                ShareUitls.putString(activity, "goldUnit", dataBean.system_setting.getCurrencyUnit());
            }
        }
        if (ShareUitls.getBoolean(activity, "isfirst", true) && dataBean.isaulogin == 1) {
            autoLogin(updateAppInterface, response, dataBean);
        } else if (updateAppInterface != null) {
            updateAppInterface.Next(response, dataBean);
        }
    }

    private void putIPPOOLSBySRV(Activity context, UpdateAppInterface callback) {
        String[] split = LanguageUtil.getString(context, R.string.SRV_URL).split(",");
        // The seed index is reset and the mode switched when the list is blank or the index is
        // outside 0..length-1. For example, with two SRV seeds, a third failure gives index 2,
        // which is not less than 2. The switch to the HTTP seeds happens only when srv_first is
        // "1"; otherwise the exit dialog shows.
        if (split.length == 0 || TextUtils.isEmpty(split[0]) || currentIpPool >= split.length || currentIpPool < 0) {
            currentIpPool = 0;
            if ("1".equals(LanguageUtil.getString(context, R.string.srv_first))) {
                currentIpModel = 0;
                putIPPOOLS(context, callback);
            } else {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The cast requires the caller to be a SplashActivity, and dismissing the
                        // dialog ends the process.
                        new AdDialogFragment((SplashActivity) context, R.mipmap.tip_start, new AdDialogFragment.BackOnClickListener() {
                            @Override
                            public void dismiss() {
                                System.exit(0);
                            }
                        }).show(((SplashActivity) context).getSupportFragmentManager(), "AdDialogFragment");
                    }
                });
            }
        } else {
            DNSUtil.querySRVAsync(split[currentIpPool], new DNSUtil.SRVCallback() {
                @Override
                public void onResult(List<IPPOOL> ippoolList) {
                    // The SRV results are stored and Next is called with nulls, which makes the
                    // nextStep in PoolCheckHttp reload the list from storage.
                    ObjectBoxUtils.putIPPOOLList(ippoolList);
                    callback.Next(null, null);
                }

                @Override
                public void onError(Exception e) {
                    try {
                        // Waits one second, then moves to the next SRV seed; past the last seed,
                        // the branch above switches mode or gives up.
                        Thread.sleep(1000);
                        currentIpPool = currentIpPool + 1;
                        putIPPOOLSBySRV(context, callback);
                    } catch (InterruptedException ex) {
                        throw new RuntimeException(ex);
                    }
                }
            });

        }
    }

    public void PoolCheck(Activity context, UpdateAppInterface callback) {
        // srv_first must parse as an integer or a NumberFormatException is thrown; 0 starts with
        // the HTTP seeds and 1 with SRV.
        currentIpModel = Integer.parseInt(LanguageUtil.getString(context, R.string.srv_first));

        List<IPPOOL> ippoolList = ObjectBoxUtils.getIPPOOLList();
        String ippoolList1 = ShareUitls.getString(context, "ippoolList", null);
        if (ippoolList1 != null) {
            // The last address that worked, if any, is placed first with id -1 so it is tried
            // before the stored pool.
            ippoolList.add(0, new IPPOOL(-1L, ippoolList1));
        }
        long startTime = System.currentTimeMillis();
        PoolCheckHttp(context, ippoolList, new UpdateAppInterface() {
            @Override
            public void Next(String ip, AppUpdate dataBean) {
                // The division is done on longs before the float cast, so the log shows whole
                // seconds: 2750 ms prints 2.0.
                MyToash.Log("Exception112", "" + (float) ((System.currentTimeMillis() - startTime) / 1000L));
                // The working address is remembered so the next launch tries it first.
                ShareUitls.putString(context, "ippoolList", ip);
                Constant.BASE_URL_ING = ip;
                callback.Next(null, null);
            }
        });

    }

    /**
     * Tries only the first entry. On failure the entry is removed from storage and from the list,
     * and the method recurses with the shorter list. An empty list moves to the next seed to
     * refill the pool, so the loop ends with a working address or the exit dialog.
     */
    public void PoolCheckHttp(Activity context, List<IPPOOL> ippoolList, UpdateAppInterface callback) {
        if (!ippoolList.isEmpty()) {
            ReaderParams params = new ReaderParams(context);
            // The pool address is joined to the path with no separator, whereas the seed URL below
            // gets a leading slash.
            OkHttp3.getInstance(context).checkIpPoolHttp(ippoolList.get(0).IPPOOL_address + "service/detect", params.generateParamsJson(), new ResultCallback() {
                @Override
                public void onFailure(Request request, Exception e) {
                    // Removal and the next attempt run on the UI thread, so the shared list is
                    // changed on one thread only.
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ObjectBoxUtils.deleteIPPOOL(ippoolList.get(0).IPPOOL_id);
                            ippoolList.remove(ippoolList.get(0));
                            PoolCheckHttp(context, ippoolList, callback);
                        }
                    });

                }

                @Override
                public void onResponse(String result) {

                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Success reports the address of the entry that answered and leaves
                            // the list untouched.
                            callback.Next(ippoolList.get(0).IPPOOL_address, null);
                        }
                    });
                }
            });
        } else {
            // Advances to the next seed before refilling. From the initial -1 this gives 0, so the
            // first refill uses seed 0.
            currentIpPool = currentIpPool + 1;
            UpdateAppInterface nextStep = new UpdateAppInterface() {
                @Override
                public void Next(String url, AppUpdate dataBean) {
                    // The old list is empty at this point, so the refilled pool is read again from
                    // storage before retrying.
                    List<IPPOOL> ippoolList = ObjectBoxUtils.getIPPOOLList();
                    PoolCheckHttp(context, ippoolList, callback);
                }
            };
            if (currentIpModel == 0) {
                putIPPOOLS(context, nextStep);
            } else {
                putIPPOOLSBySRV(context, nextStep);
            }

        }
    }

    public void getRequestData(boolean isNext, boolean isNetConnect, UpdateAppInterface updateAppInterface) {
        ReaderParams params = new ReaderParams(activity);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "service/CheckSetting", params.generateParamsJson(),
                new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String response) {
                        // The raw response is cached so that a later failed request can replay it.
                        ShareUitls.putString(activity, "Update", response);
                        GetCheckVer(response, isNext, isNetConnect, updateAppInterface);

                    }

                    @Override
                    public void onErrorResponse(String ex) {
                        // Only the splash screen falls back to the cache; elsewhere a failed
                        // request ends silently. With nothing cached, Gson returns null for the
                        // null string, so Next gets nulls.
                        if (activity instanceof SplashActivity) {
                            String update = ShareUitls.getString(activity, "Update", null);
                            AppUpdate bean = HttpUtils.getGson().fromJson(update, AppUpdate.class);
                            updateAppInterface.Next(update, bean);
                        }
                    }
                });
    }

    public void putIPPOOLS(Activity context, UpdateAppInterface callback) {
        String[] split = LanguageUtil.getString(context, R.string.BASE_URL).split(",");
        // Mirror of the SRV check. When the HTTP seeds are used up, the switch to SRV happens only
        // if srv_first is "0"; otherwise the exit dialog shows.
        if (split.length == 0 || TextUtils.isEmpty(split[0]) || currentIpPool >= split.length || currentIpPool < 0) {
            currentIpPool = 0;
            if ("0".equals(LanguageUtil.getString(context, R.string.srv_first))) {
                currentIpModel = 1;
                putIPPOOLSBySRV(context, callback);
            } else {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new AdDialogFragment((SplashActivity) context, R.mipmap.tip_start, new AdDialogFragment.BackOnClickListener() {
                            @Override
                            public void dismiss() {
                                System.exit(0);
                            }
                        }).show(((SplashActivity) context).getSupportFragmentManager(), "AdDialogFragment");
                    }
                });
            }

        } else {
            ReaderParams params = new ReaderParams(context);
            OkHttp3.getInstance(context).postAsyncHttp(split[currentIpPool] + "/service/domain", params.generateParamsJson(), new ResultCallback() {
                @Override
                public void onFailure(Request request, Exception e) {
                    // Waits one second on the callback thread, then tries the next HTTP seed.
                    try {
                        Thread.sleep(1000);
                        currentIpPool = currentIpPool + 1;
                        putIPPOOLS(context, callback);
                    } catch (InterruptedException ex) {
                        throw new RuntimeException(ex);
                    }
                }

                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject getdata = new JSONObject(response);
                        // The values are discarded, but a missing code or msg key throws and sends
                        // the response to the retry in the catch.
                        getdata.getInt("code");
                        getdata.getString("msg");
                        String data = getdata.getString("data");
                        int webstatus = getdata.getInt("webstatus");
                        String noticecontent = getdata.getString("noticecontent");

                        // webstatus 1 shows a notice whose confirm exits the process, and the
                        // callback is never called on that path.
                        if (webstatus == 1) {
                            if (dialog == null) {
                                context.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dialog = new TipStartDialog((SplashActivity) context, noticecontent, new TipStartDialog.OkCommit() {
                                            @Override
                                            public void success() {
                                                dialog = null;
                                                System.exit(0);
                                            }
                                        });
                                        dialog.show(((SplashActivity) context).getSupportFragmentManager(), "TipStartDialogFragment");
                                    }
                                });
                            }
                        } else {
                            // An empty data field, or an empty object or array, becomes an empty
                            // string. new JSONArray of an empty string throws, so an empty pool
                            // counts as a failure and the next seed is tried.
                            data = TextUtils.isEmpty(data) || data.equals("{}") || data.equals("[]") ? "" : data;
                            JSONArray ipPool = new JSONArray(data);
                            List<IPPOOL> ippoolList = new ArrayList<>();
                            for (int i = 0; i < ipPool.length(); i++) {
                                // Each array element is stored as a pool address string.
                                ippoolList.add(new IPPOOL(ipPool.getString(i)));
                            }
                            ObjectBoxUtils.putIPPOOLList(ippoolList);
                            callback.Next(null, null);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            // Any parse failure is handled like a network failure: wait one
                            // second, then move to the next seed.
                            Thread.sleep(1000);
                            currentIpPool = currentIpPool + 1;
                            putIPPOOLS(context, callback);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }, false);
        }
    }

}
