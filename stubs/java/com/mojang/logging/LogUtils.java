// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package com.mojang.logging;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.Marker;
import org.slf4j.event.Level;
import org.slf4j.helpers.LegacyAbstractLogger;
import org.slf4j.helpers.MessageFormatter;

public class LogUtils {
    private static final List<String> LINES = Collections.synchronizedList(new ArrayList<>());

    /** A logger named after the calling class; it logs through slf4j and keeps each line for the host. */
    public static Logger getLogger() {
        Class<?> caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass();
        // Unlike the game's LogUtils, which returns the slf4j logger itself, this stub wraps that
        // logger so each formatted message is also kept in a list before being passed on.
        return new Recording(LoggerFactory.getLogger(caller));
    }

    /** Host-only: every line logged through these loggers, as "LEVEL logger: message". */
    public static List<String> lines() {
        synchronized (LINES) {
            return List.copyOf(LINES);
        }
    }

    private static final class Recording extends LegacyAbstractLogger {
        private final transient Logger delegate;

        Recording(Logger delegate) {
            this.delegate = delegate;
            this.name = delegate.getName();
        }

        @Override
        protected String getFullyQualifiedCallerName() {
            return null;
        }

        @Override
        protected void handleNormalizedLoggingCall(Level level, Marker marker, String pattern, Object[] args, Throwable t) {
            String msg = MessageFormatter.basicArrayFormat(pattern, args);
            LINES.add(level + " " + name + ": " + msg);
            delegate.atLevel(level).setCause(t).log(msg);
        }

        @Override
        public boolean isTraceEnabled() {
            return delegate.isTraceEnabled();
        }

        @Override
        public boolean isDebugEnabled() {
            return delegate.isDebugEnabled();
        }

        @Override
        public boolean isInfoEnabled() {
            return delegate.isInfoEnabled();
        }

        @Override
        public boolean isWarnEnabled() {
            return delegate.isWarnEnabled();
        }

        @Override
        public boolean isErrorEnabled() {
            return delegate.isErrorEnabled();
        }
    }
}
