/*
 * Keeps one UIInterceptor per target object in a shared singleton table. Registering again for the
 * same target replaces the earlier interceptor, and GDI walks the table directly to pass display
 * events on.
 */
package com.nokia.phone.sdk.concept.lcdui;

import java.util.Hashtable;

public class InterceptorManager{

        private static InterceptorManager instance;

        /** The interceptors, by target. */
        Hashtable interceptors = new Hashtable();
        
        public static synchronized InterceptorManager getInstance()
        {
            if (instance == null) {
                instance = new InterceptorManager();
            }
            return instance;
        }
        
        public UIInterceptor getUIInterceptor(Object target)
        {
            // Null when nothing is registered for the target.
            return (UIInterceptor) interceptors.get(target);
        }
        public void registerInterceptor(Object target, UIInterceptor interceptor)
        {
            interceptors.put(target, interceptor);
        }
        public void unregisterInterceptor(Object target)
        {
            interceptors.remove(target);
        }
        
    }
