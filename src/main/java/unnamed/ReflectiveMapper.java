/*
 * Maps objects to field maps and builds objects from a JSON object by reflection. Both directions
 * walk declared fields from the given class up through each superclass and stop at Object. toMap
 * converts each non-null instance field with ValueConverter. fromJson creates the target with its
 * no-argument constructor and fills each field whose name is present as a key, converting the
 * value with JsonConverters against the field's generic type.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

public final class ReflectiveMapper implements JsonConverter, ClassFilter {

    @Override
    public final Object toMap(Object orig) {
        // A TreeMap keeps keys sorted by field name, so the output order does not depend on
        // declaration order.
        Map<String, Object> map = new TreeMap<>();
        //1 把类的变量作为key，值作为value，封装成键值对
        Class<?> cls = null;//取到对象的所属类
        boolean isReadable = false;//变量的是否可见属性
        cls = orig.getClass();
        while (cls != null){
            //2 拿到对象的所有成员变量
            Field[] fields = cls.getDeclaredFields();
            //到达 Object 时结束
            if(cls.equals(Object.class)){
                break;
            }
            if(fields != null && fields.length > 0){
                for(Field field : fields){
                    if(field == null || Modifier.isStatic(field.getModifiers())) continue;
                    Object value = null;//值
                    if(orig != null){
                        try {
                            // this$0 is the synthetic field through which a Java inner class
                            // reaches its outer instance, and skipping it keeps the enclosing
                            // object out of the map.
                            if(!"this$0".equals(field.getName())){
                                //是否可读
                                isReadable = field.isAccessible();
                                //强制可读
                                field.setAccessible(true);
                                //取值（将变量名转换成对应的值）
                                Object obj = field.get(orig);
                                if(obj != null){
                                    //还原为原来的可读性
                                    field.setAccessible(isReadable);
                                    value = ValueConverter.toJsonValue(obj);
                                }
                            }
                        }catch (IllegalAccessException e){
                            throw rethrow(e);
                        }
                    }
                    // Null field values, and values that ValueConverter turns into null, add no
                    // key. For example, a field name holding null gives a map with no "name"
                    // entry.
                    if(value == null){
                        continue;
                    }
                    // Superclasses are visited after the subclass, so a same-named superclass
                    // field with a non-null value replaces the subclass's entry.
                    map.put(field.getName(), value);
                }
            }
            // 处理父类的 fields 属性
            cls = cls.getSuperclass();
        }
        //3 把成员变量作为键 ， 值作为值 ， 封装成一个map
        return map;
    }

    @Override
    public final Object fromJson(Object json, Type type) {
        // 此时传过来的参数 type 只支持 Class了
        if(!json.getClass().equals(org.json.alipay.b.class)){
            return null;
        }
        //1 要把json串 解析为目标实体类了。
        org.json.alipay.b jsonObject = (org.json.alipay.b) json;
        String jsonKey = null;// json对象的 key
        Type jsonType = null;//目标类的某个属性的类型
        Object jsonValue = null;//目标类的某个属性的值
        try {
            //     1.1 创建一个目标类的对象。
            Class<?> targetCls = (Class<?>) type;
            // newInstance needs an accessible no-argument constructor, and any failure here is
            // rethrown through the catch below.
            Object targetObj = targetCls.newInstance();
            Class<?> cls = targetCls;
            //2 遍历目标类中的所有变量，取出类型
            while (cls != null){
                //2 拿到对象的所有成员变量
                Field[] targetFields = cls.getDeclaredFields();
                //到达 Object 时结束
                if(cls.equals(Object.class)){
                    break;
                }
                if(targetFields != null && targetFields.length > 0){
                    for(Field targetField : targetFields){
                        // Unlike toMap, this loop does not skip static fields, so a matching key
                        // also assigns a static field.
                        if(targetField == null) continue;
                        jsonKey = targetField.getName();
                        //拿到该字段的类型，因为有可能该字段类型是一个 泛型
                        jsonType = targetField.getGenericType();
                        //判断当前的json对象中是否有对应的key
                        if(jsonObject.b(jsonKey)){
                            //设置成员的可读性，默认是false
                            targetField.setAccessible(true);
                            jsonValue = jsonObject.a(jsonKey);
                            //按目标类型转换值
                            Object objectValue = JsonConverters.fromJson(jsonValue, jsonType);
                            //3 给目标类中的变量赋值
                            targetField.set(targetObj,objectValue);
                        }
                    }
                }
                // 处理父类的 fields 属性
                cls = cls.getSuperclass();
            }
            return targetObj;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public final boolean canConvert(Class<?> paramClass) {
        return true;
    }

    // 不声明受检异常而原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this cast do nothing at run time, so the throwable leaves as it is. The
        // RuntimeException return type is never produced; it only lets callers write throw
        // rethrow(e) to end a path.
        throw (T) thrown;
    }
}
