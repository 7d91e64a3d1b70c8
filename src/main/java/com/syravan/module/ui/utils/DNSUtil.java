package com.syravan.module.ui.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.syravan.module.model.IPPOOL;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.minidns.dnsserverlookup.android21.AndroidUsingLinkProperties;
import org.minidns.hla.ResolverApi;
import org.minidns.hla.ResolverResult;
import org.minidns.record.SRV;

public class DNSUtil {
    private static final String TAG = "DNSUtil";

    /**
     * Receives the outcome of a query; both methods are posted to the main thread, and only one of
     * them runs per query.
     */
    public interface SRVCallback {
        void onResult(List<IPPOOL> addresses);
        void onError(Exception e);
    }

    public static void init(Context context){
        AndroidUsingLinkProperties.setup(context);
    }

    public static void querySRVAsync(final String domain, SRVCallback callback) {
        // A fresh executor per call keeps queries independent; the finally block shuts it down
        // once the task ends, so its thread does not linger.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler mainHandler = new Handler(Looper.getMainLooper());

        executor.execute(() -> {
            try {
                // 阻塞式 DNS 查询
                ResolverResult<org.minidns.record.SRV> result = ResolverApi.INSTANCE.resolveSrv(domain);
                // An unsuccessful resolution is turned into an exception so that it reaches
                // onError through the catch block below.
                if (!result.wasSuccessful()) {
                    throw new Exception("DNS resolution failed");
                }

                // 解析 SRV 记录
                Set<org.minidns.record.SRV> rrs = result.getAnswers();
                // Copied into a list because the answer set has no order to sort. An empty answer
                // set yields an empty list passed to onResult, not an error.
                List<org.minidns.record.SRV> rrs1 = new ArrayList<>(rrs);
                List<IPPOOL> addresses = new ArrayList<>();
                // 优先级升序，权重降序
                Collections.sort(rrs1, new Comparator<org.minidns.record.SRV>() {
                    @Override
                    public int compare(org.minidns.record.SRV o1, org.minidns.record.SRV o2) {
                        // Example: records (priority 10, weight 5), (priority 10, weight 60) and
                        // (priority 20, weight 90) sort as weight 60, then weight 5, then the
                        // priority 20 record.
                        int cmp = Integer.compare(o1.priority, o2.priority);
                        if (cmp == 0) {
                            return Integer.compare(o2.weight, o1.weight);
                        }
                        return cmp;
                    }
                });

                for (org.minidns.record.SRV rr : rrs1) {
                    String host = rr.target.toString();
                    addresses.add(new IPPOOL("https://" + host + "/"));
                }

                String countSrv = "srv解析返回size: "+ addresses.size();

                // 回调在主线程执行
                mainHandler.post(() -> {
                    // A null callback means the result is simply dropped.
                    if (callback != null) callback.onResult(addresses);
                });

            } catch (Exception e) {
                mainHandler.post(() -> {
                    if (callback != null) callback.onError(e);
                });
            } finally {
                executor.shutdown();
            }
        });
    }

}
