/*
 * Carries any object from senders to subscribers through one shared publish relay, and defines
 * simple lifecycle and favorite events tagged with an integer ID. A subscriber only receives
 * objects sent after it subscribed, because a publish relay keeps no history.
 */
package com.daltetra.bus;

import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;
import com.daltetra.utils.AppLogger;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import javax.inject.Singleton;

@Singleton
public class RxBus {
    /**
     * Serialized so several threads can call send at once; a relay never completes or errors, so
     * subscriptions stay open.
     */
    private final Relay<Object> _bus = PublishRelay.create().toSerialized();

    public RxBus() {
        // Logging the hash code shows in logs whether one shared instance is in use.
        AppLogger.d("RxBus: " + this.hashCode());
    }


    public void send(Object o) {
        _bus.accept(o);
    }

    public Flowable<Object> asFlowable() {
        // With LATEST, a slow subscriber gets only the newest pending object, and earlier ones are
        // dropped.
        return _bus.toFlowable(BackpressureStrategy.LATEST);
    }

    public boolean hasObservers() {
        return _bus.hasObservers();
    }

    public static class BaseEvent {
        public int ID;

        public BaseEvent(int id) {
            ID = id;
        }
    }

    public static class StartEvent extends BaseEvent {
        public StartEvent(int id) {
            super(id);
        }
    }

    public static class StopEvent extends BaseEvent {
        public StopEvent(int id) {
            super(id);
        }
    }

    public static class PauseEvent extends BaseEvent {
        public PauseEvent(int id) {
            super(id);
        }
    }

    public static class ResumeEvent extends BaseEvent {
        public ResumeEvent(int id) {
            super(id);
        }
    }

    public static class DestroyEvent extends BaseEvent {
        public DestroyEvent(int id) {
            super(id);
        }
    }

    public static class FavoriteEvent extends BaseEvent {
        /**
         * Holds the new favorite state for the item identified by ID.
         */
        public boolean IsFavorite;

        public FavoriteEvent(int id, boolean isFavorite) {
            super(id);
            IsFavorite = isFavorite;
        }
    }
}
