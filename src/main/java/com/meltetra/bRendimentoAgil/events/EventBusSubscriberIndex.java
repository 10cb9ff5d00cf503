/*
 * Supplies EventBus with a prebuilt lookup from subscriber class to its handler methods, so the
 * bus can read handlers from this table instead of scanning the class by reflection. The static
 * block fills the map once when the class loads, and getSubscriberInfo only reads it afterwards.
 */
package com.meltetra.bRendimentoAgil.events;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

// Subscriber index mapping each subscriber class to its event handler methods.
public class EventBusSubscriberIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact subscriber class; written only during static initialization and read-only
     * after that.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<>();

        // BaseActivity gets two handlers, each on the main thread with priority 0 and sticky
        // delivery; the true flag lets the bus also check superclasses, and each method name must
        // match a real one-parameter method for its event type.
        register(new SimpleSubscriberInfo(com.meltetra.bRendimentoAgil.activity.BaseActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onOTBannerEvent", BannerController.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onUpdateAvailableEvent", EventHelper.class, ThreadMode.MAIN, 0, true),
        }));

    }

    private static void register(SubscriberInfo subscriberInfo) {
        // A second registration for the same class replaces the first, since the map holds one
        // entry per class.
        SUBSCRIBER_INDEX.put(subscriberInfo.getSubscriberClass(), subscriberInfo);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Classes absent from the table get null, which EventBus takes as no index entry for that
        // class.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
