/*
 * Caches a list of switch entries that is persisted as JSON under "switch_info". The list is
 * static, so every instance sees the same data. getInstance lazily creates the instance that loads
 * it, and saveSwitchInfo replaces it in memory and in storage together. getType_id looks up an
 * entry by type, and isEquals compares a new list against the cached one.
 */
package com.syravan.module.ui.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syravan.module.base.BWNApplicationLike;
import com.syravan.module.model.AppUpdate;
import com.syravan.module.utils.ShareUitls;

import java.lang.reflect.Type;
import java.util.List;

public class SwitchInfoUtil {

    /**
     * Static, so a new instance created by getSwitch_infos refreshes the data that all callers
     * see.
     */
    private static List<AppUpdate.Switch_info> switch_infos;

    private static SwitchInfoUtil install;


    private SwitchInfoUtil() {
        String switchInfoStr = ShareUitls.getString(BWNApplicationLike.applicationContext, "switch_info", null);
        // With nothing stored, switch_infos stays null. getType_id then returns 0, and isEquals
        // counts any list as a change.
        if (switchInfoStr == null) return;
        Gson gson = new Gson();
        Type listType = new TypeToken<List<AppUpdate.Switch_info>>() {
        }.getType();
        switch_infos = gson.fromJson(switchInfoStr, listType);
    }

    /**
     * Linear scan by type. It is only called from isEquals after switch_infos has been checked for
     * null.
     */
    private boolean containType(String type) {
        for (int i = 0; i < switch_infos.size(); i++) {
            if (type.equals(switch_infos.get(i).type)) {
                return true;
            }
        }
        return false;
    }


    public static SwitchInfoUtil getInstance() {
        if (install == null) {
            install = new SwitchInfoUtil();
        }
        return install;
    }

    /**
     * When nothing is cached, a new instance reloads from storage. The result can still be null if
     * nothing was ever saved.
     */
    public List<AppUpdate.Switch_info> getSwitch_infos() {
        if (switch_infos == null) {
            install = new SwitchInfoUtil();
        }
        return switch_infos;
    }

    /**
     * The first entry with a matching type wins. A result of 0 cannot be told apart from a stored
     * type_id of 0.
     */
    public int getType_id(String type) {
        if (switch_infos != null) {
            for (AppUpdate.Switch_info switch_info : switch_infos) {
                if (type.equals(switch_info.type)) {
                    return switch_info.type_id;
                }
            }
        }
        return 0;
    }

    /**
     * Compares size and type membership only; order and type_id are ignored. Example: [a, a]
     * against a saved [a, b] counts as equal. With no saved list nothing is equal.
     */
    public boolean isEquals(List<AppUpdate.Switch_info> switch_info2) {
        if (switch_infos == null || switch_info2.size() != switch_infos.size()) return false;
        else {
            for (int i = 0; i < switch_info2.size(); i++) {
                AppUpdate.Switch_info info = switch_info2.get(i);
                if (!containType(info.type)) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * The caller's list object itself is cached, while storage gets a JSON snapshot. Later changes
     * to that list affect lookups but are not persisted until it is saved again.
     */
    public void saveSwitchInfo(List<AppUpdate.Switch_info> switch_info) {
        switch_infos = switch_info;
        Gson gson = new Gson();
        String infoStr = gson.toJson(switch_info);
        ShareUitls.putString(BWNApplicationLike.applicationContext, "switch_info", infoStr);
    }
}
