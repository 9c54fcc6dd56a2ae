// Stand-in for the JG SSP (cn.jiguang.jgssp) ad SDK: the SDK entry. It keeps the init configuration and the ad
// sources of each ad position (normally fetched from the JG server; here, by default, every position has
// one source per platform whose adapter the app ships: gdt, toutiao, tianmu, jgads), and it initializes
// the adapter of a platform the first time the platform is used: the adapter's initer,
// cn.jiguang.jgssp.adapter.<platform>.ADSuyiIniter, or, for an adapter that ships none, the plain ADBaseIniter.
package cn.jiguang.jgssp;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.jiguang.jgssp.ad.adapter.ADBaseIniter;
import cn.jiguang.jgssp.ad.adapter.ADSuyiAdapterIniter;
import cn.jiguang.jgssp.ad.adapter.ADSuyiAdapterIniterExtParams;
import cn.jiguang.jgssp.ad.data.ADSuyiPlatform;
import cn.jiguang.jgssp.ad.data.ADSuyiPlatformPosId;
import cn.jiguang.jgssp.config.ADJgInitConfig;

public final class ADJgSdk {
    /** The platforms whose adapters the app ships. */
    public static final List<String> SHIPPED_PLATFORMS = Arrays.asList("gdt", "toutiao", "tianmu", "jgads");

    private static volatile ADJgSdk instance;

    private Context context;
    private ADJgInitConfig config;
    private boolean personalizedAdEnabled = true;
    private final Map<String, ADSuyiPlatform> platforms = new LinkedHashMap<>();
    private final Map<String, List<ADSuyiPlatformPosId>> positions = new HashMap<>();
    private final Map<String, ADSuyiAdapterIniter> initers = new HashMap<>();

    private ADJgSdk() {
    }

    public static ADJgSdk getInstance() {
        if (instance == null) {
            synchronized (ADJgSdk.class) {
                if (instance == null) {
                    instance = new ADJgSdk();
                }
            }
        }
        return instance;
    }

    public synchronized void init(Context context, ADJgInitConfig config) {
        if (context != null) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        this.config = config;
    }

    public ADJgInitConfig getConfig() {
        return config;
    }

    public Context getContext() {
        return context;
    }

    /** An ad created before init gives the SDK its context. */
    public synchronized void attachContext(Context context) {
        if (this.context == null && context != null) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public void setPersonalizedAdEnabled(boolean enable) {
        personalizedAdEnabled = enable;
        for (ADSuyiAdapterIniter initer : initers.values()) {
            if (initer instanceof ADBaseIniter) {
                ((ADBaseIniter) initer).setPersonalizedAdEnabled(enable);
            }
        }
    }

    /** Sets the configuration of a platform (replaces the default one). */
    public synchronized void setPlatform(ADSuyiPlatform platform) {
        platforms.put(platform.getPlatform(), platform);
    }

    /** Sets the ad sources of an ad position (replaces the default ones). */
    public synchronized void setPlatformPosIds(String posId, List<ADSuyiPlatformPosId> sources) {
        positions.put(posId, new ArrayList<>(sources));
    }

    public synchronized ADSuyiPlatform getPlatform(String name) {
        ADSuyiPlatform platform = platforms.get(name);
        if (platform == null && SHIPPED_PLATFORMS.contains(name)) {
            String appId = config != null && config.getAppId() != null ? config.getAppId() : "local";
            platform = new ADSuyiPlatform(name, appId, "");
            platforms.put(name, platform);
        }
        return platform;
    }

    public synchronized List<ADSuyiPlatformPosId> getPlatformPosIds(String posId, String adType) {
        List<ADSuyiPlatformPosId> configured = positions.get(posId);
        if (configured != null) {
            return new ArrayList<>(configured);
        }
        List<ADSuyiPlatformPosId> sources = new ArrayList<>();
        for (String platform : SHIPPED_PLATFORMS) {
            sources.add(new ADSuyiPlatformPosId(platform, posId, adType));
        }
        return sources;
    }

    /** The initialized initer of a platform's adapter. */
    public synchronized ADSuyiAdapterIniter getIniter(ADSuyiPlatform platform) {
        ADSuyiAdapterIniter initer = initers.get(platform.getPlatform());
        if (initer == null) {
            ADBaseIniter baseIniter;
            try {
                baseIniter = (ADBaseIniter) Class.forName("cn.jiguang.jgssp.adapter." + platform.getPlatform() + ".ADSuyiIniter")
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException noIniter) {
                baseIniter = new ADBaseIniter();
            }
            baseIniter.setPersonalizedAdEnabled(personalizedAdEnabled);
            initer = baseIniter;
            initers.put(platform.getPlatform(), initer);
        }
        if (!initer.inited()) {
            initer.init(platform, new ADSuyiAdapterIniterExtParams(personalizedAdEnabled));
        }
        return initer;
    }
}
