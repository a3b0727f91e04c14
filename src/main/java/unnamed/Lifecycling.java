/*
 * Turns an arbitrary lifecycle observer object into a GenericLifecycleObserver. Full observers are
 * wrapped and generic observers pass through. Any other object is classified per class by
 * getObserverType, which caches whether the class uses reflective callbacks or generated adapter
 * classes. For generated adapters, the constructors stored for that class are instantiated around
 * the object. doGetObserverType fills both maps and recurses through getObserverType for
 * lifecycle-aware supertypes, so a class's entry depends on its supertypes' entries.
 */
package unnamed;

import android.arch.lifecycle.CompositeGeneratedAdaptersObserver;
import android.arch.lifecycle.FullLifecycleObserver;
import android.arch.lifecycle.FullLifecycleObserverAdapter;
import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.ReflectiveGenericLifecycleObserver;
import android.arch.lifecycle.SingleGeneratedAdapterObserver;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Observer types: 1 = reflective callbacks, 2 = generated adapters.
public class Lifecycling {
    /**
     * Caches the type number computed for each class, so each class is inspected only once.
     */
    public static Map<Class, Integer> observerTypeCache = new HashMap();
    /**
     * Filled only when a class resolves to type 2, with either its own generated adapter or the
     * combined adapters of its lifecycle-aware superclass and interfaces.
     */
    public static Map<Class, List<Constructor<? extends GeneratedLifecycleAdapter>>> adapterConstructors = new HashMap();

    /**
     * The full-observer check comes first, so an object implementing both interfaces gets the full
     * adapter.
     */
    @NonNull
    public static GenericLifecycleObserver getObserver(Object object) {
        if(object instanceof FullLifecycleObserver) {
            return new FullLifecycleObserverAdapter((FullLifecycleObserver)object);
        } else if(object instanceof GenericLifecycleObserver) {
            return (GenericLifecycleObserver)object;
        } else {
            Class type = object.getClass();
            int observerType = getObserverType(type);
            if(observerType != 2) {
                return new ReflectiveGenericLifecycleObserver(object);
            } else {
                // This entry exists because getObserverType has just returned 2 for this class,
                // and every path that yields 2 stores the list first.
                List constructors = adapterConstructors.get(type);
                if(constructors.size() == 1) {
                    GeneratedLifecycleAdapter adapter = createGeneratedAdapter((Constructor)constructors.get(0), object);
                    return new SingleGeneratedAdapterObserver(adapter);
                } else {
                    // Several constructors arise when a class inherits adapters from more than one
                    // supertype. Each is instantiated with the same object and combined into one
                    // observer.
                    GeneratedLifecycleAdapter[] adapters = new GeneratedLifecycleAdapter[constructors.size()];

                    for(int index = 0; index < constructors.size(); ++index) {
                        adapters[index] = createGeneratedAdapter((Constructor)constructors.get(index), object);
                    }

                    return new CompositeGeneratedAdaptersObserver(adapters);
                }
            }
        }
    }

    public static int getObserverType(Class<?> type) {
        if(observerTypeCache.containsKey(type)) {
            return observerTypeCache.get(type).intValue();
        } else {
            int observerType = doGetObserverType(type);
            observerTypeCache.put(type, observerType);
            return observerType;
        }
    }

    public static boolean isLifecycleAware(Class<?> type) {
        return type != null && LifecycleAware.class.isAssignableFrom(type);
    }

    public static int doGetObserverType(Class<?> type) {
        // Classes without a canonical name, such as anonymous and local classes, cannot be matched
        // to a generated adapter name, so they fall back to reflection.
        if(type.getCanonicalName() == null) {
            return 1;
        } else {
            Constructor constructor = generatedConstructor(type);
            if(constructor != null) {
                adapterConstructors.put(type, Collections.singletonList(constructor));
                return 2;
            } else if(ObserverInfoCache.instance.hasAnnotatedMethods(type)) {
                return 1;
            } else {
                Class superclass = type.getSuperclass();
                ArrayList constructors = null;
                // A supertype typed 1 forces type 1 for this class. Otherwise the supertype's
                // adapter list is copied, not shared, before the interfaces' adapters are added to
                // it.
                if(isLifecycleAware(superclass)) {
                    if(getObserverType(superclass) == 1) {
                        return 1;
                    }

                    constructors = new ArrayList(adapterConstructors.get(superclass));
                }

                Class[] interfaces = type.getInterfaces();
                int count = interfaces.length;

                for(int index = 0; index < count; ++index) {
                    Class anInterface = interfaces[index];
                    if(isLifecycleAware(anInterface)) {
                        if(getObserverType(anInterface) == 1) {
                            return 1;
                        }

                        if(constructors == null) {
                            constructors = new ArrayList();
                        }

                        constructors.addAll(adapterConstructors.get(anInterface));
                    }
                }

                // A null list means no lifecycle-aware supertype contributed adapters, so the
                // class falls back to reflection.
                if(constructors != null) {
                    adapterConstructors.put(type, constructors);
                    return 2;
                } else {
                    return 1;
                }
            }
        }
    }

    public static GeneratedLifecycleAdapter createGeneratedAdapter(Constructor<? extends GeneratedLifecycleAdapter> constructor, Object object) {
        try {
            // Any reflective failure, including an exception thrown by the adapter's own
            // constructor, is rethrown unchecked.
            return constructor.newInstance(object);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Derives the adapter class name from the canonical name. For com.example.Outer.Inner in
     * package com.example, the part Outer.Inner becomes Outer_Inner_LifecycleAdapter and is
     * requalified as com.example.Outer_Inner_LifecycleAdapter. A missing class yields null, while
     * an adapter lacking a constructor that takes this type throws.
     */
    @Nullable
    public static Constructor<? extends GeneratedLifecycleAdapter> generatedConstructor(Class<?> type) {
        try {
            Package typePackage = type.getPackage();
            String canonicalName = type.getCanonicalName();
            String packageName = typePackage != null?typePackage.getName():"";
            String adapterName;
            if(!packageName.isEmpty()) {
                adapterName = canonicalName.substring(packageName.length() + 1);
            } else {
                adapterName = canonicalName;
            }

            adapterName = getAdapterName(adapterName);
            if(!packageName.isEmpty()) {
                adapterName = packageName + '.' + adapterName;
            }

            Class adapterClass = Class.forName(adapterName);
            Constructor constructor = adapterClass.getDeclaredConstructor(type);
            // The constructor is made accessible so that adapters with non-public constructors can
            // still be called.
            if(!constructor.isAccessible()) {
                constructor.setAccessible(true);
            }

            return constructor;
        } catch (ClassNotFoundException e) {
            return null;
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
    }

    public static String getAdapterName(String className) {
        return className.replace(".", "_") + "_LifecycleAdapter";
    }
}
