package com.nokia.phone.sdk.concept.lcdui;

public class InterceptorManager{
        
        /**
         * Only getInstance is synchronized; register, unregister and lookup take no lock of their
         * own.
         */
        public static synchronized InterceptorManager getInstance()
        {
            return null;
        }
        
        public UIInterceptor getUIInterceptor(Object target)
        {
            return null;
        }
        public void registerInterceptor(Object target, UIInterceptor interceptor)
        {
            
        }
        public void unregisterInterceptor(Object target)
        {
            
        }
        
    }
