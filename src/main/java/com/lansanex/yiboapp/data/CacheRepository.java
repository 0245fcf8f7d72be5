/*
 * Each kind of reply is stored as one file, named by its key, in the yibo_cache folder of the
 * cache directory. Saving writes at once on the calling thread. Loading returns a Single that
 * reads only when subscribed, and the typed loads parse the text with Gson into the list type
 * given. After clearData, every load fails until the next save.
 */
package com.lansanex.yiboapp.data;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lansanex.yiboapp.entify.ChangLongRule;
import com.lansanex.yiboapp.entify.HonestResult;
import com.lansanex.yiboapp.entify.PeilvWebResult;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import io.reactivex.Single;

/**
 * Last server replies kept on disk, so that screens can show them at once or when the server does
 * not answer. A load of something never stored ends in an error.
 */
public class CacheRepository {
    private static final CacheRepository INSTANCE = new CacheRepository();
    private final Gson gson = new Gson();

    public static CacheRepository getInstance() {
        return INSTANCE;
    }

    private File dir(Context context) {
        File dir = new File(context.getCacheDir(), "yibo_cache");
        // Created on each access when missing, so saves and loads still work after the system has
        // cleared the cache folder.
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    private void save(Context context, String key, String content) {
        // A null reply leaves any earlier file in place.
        if (content == null) return;
        try {
            // Overwrites an existing file of the same key; an IOException is printed and not
            // passed on.
            Files.write(new File(dir(context), key).toPath(), content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private Single<String> load(Context context, String key) {
        // fromCallable defers the read until subscription and runs it on whichever scheduler the
        // caller subscribes on. A missing file becomes the Single's error.
        return Single.fromCallable(() -> {
            File file = new File(dir(context), key);
            if (!file.exists()) throw new FileNotFoundException(key);
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        });
    }

    private <T> Single<T> load(Context context, String key, Type type) {
        return load(context, key).map(json -> {
            T value = gson.fromJson(json, type);
            // Gson gives null for an empty file, which is turned into an error as well.
            if (value == null) throw new IOException("empty cache " + key);
            return value;
        });
    }

    public void saveLotteryData(Context context, String content) {
        save(context, "lottery_data", content);
    }

    public Single<List<LotteryData>> loadLotteryData(Context context) {
        return load(context, "lottery_data", new TypeToken<List<LotteryData>>() {
        }.getType());
    }

    public void saveCreditPlayOdds(Context context, String lotType, String playCode, String cpVersion, String lotCode, String content) {
        // Key example: lotType 6, playCode tm, cpVersion 2 and lotCode x give credit_6_tm_2_x; a
        // null part becomes the text null.
        save(context, "credit_" + lotType + "_" + playCode + "_" + cpVersion + "_" + lotCode, content);
    }

    public Single<List<HonestResult>> loadCreditPlayOdds(Context context, String lotType, String playCode, String cpVersion, String lotCode) {
        return load(context, "credit_" + lotType + "_" + playCode + "_" + cpVersion + "_" + lotCode,
                new TypeToken<List<HonestResult>>() {
                }.getType());
    }

    /** Official odds are kept per lottery type and play, whatever the lottery. */
    public void saveOfficialPlayOdds(Context context, String lotType, String playCode, String cpVersion, String lotCode, String content) {
        save(context, "official_" + lotType + "_" + playCode + "_" + cpVersion, content);
    }

    public Single<List<PeilvWebResult>> loadOfficialPlayOdds(Context context, String lotType, String playCode, String cpVersion) {
        return load(context, "official_" + lotType + "_" + playCode + "_" + cpVersion,
                new TypeToken<List<PeilvWebResult>>() {
                }.getType());
    }

    public void saveCLPlayOdds(Context context, String content) {
        save(context, "changlong", content);
    }

    public Single<List<ChangLongRule>> loadCLPlayOdds(Context context) {
        return load(context, "changlong", new TypeToken<List<ChangLongRule>>() {
        }.getType());
    }

    public void saveCodeRankData(Context context, String content) {
        save(context, "code_rank", content);
    }

    public Single<String> loadCodeRankData(Context context) {
        // Returns the stored text as it is, without parsing.
        return load(context, "code_rank");
    }

    public void clearData(Context context) {
        File[] files = dir(context).listFiles();
        // listFiles gives null when the folder can't be read, and then nothing is deleted.
        if (files == null) return;
        for (File file : files) file.delete();
    }
}
