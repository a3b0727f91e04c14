/*
 * Small helpers for equality, hashing and debug strings. equal treats two nulls as equal, and hash
 * hashes the argument array element by element. toStringHelper starts a builder named after the
 * object's class. Its add calls append name-value pairs to a linked list, which toString walks to
 * print a form like Point{x=1, y=2}.
 */
package unnamed;

import com.facebook.common.internal.Preconditions;

import java.util.Arrays;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;

/**
 * 对象工具类
 */
public final class Objects {
	/**
	 * 判断两个对象是否相等
	 */
	@CheckReturnValue
	public static boolean equal(@Nullable Object a, @Nullable Object b) {
		return a == b || (a != null && a.equals(b));
	}

	public static int hash(@Nullable Object... objects) {
		return Arrays.hashCode(objects);
	}

	/**
	 * 转string
	 */
	public static ToStringHelper toStringHelper(Object self) {
		return new ToStringHelper(simpleName(self.getClass()));
	}

	/**
	 * 获取类的简单名字
	 */
	public static String simpleName(Class<?> clazz) {
		// Anonymous-class suffixes such as $1 are collapsed to a bare $ before taking the last
		// segment. So a.b.Outer$1 becomes a.b.Outer$, whose part after the last $ is empty.
		// a.b.Outer$Inner gives Inner, and a.b.Plain gives Plain.
		String name = clazz.getName().replaceAll("\\$[0-9]+", "\\$");
		int start = name.lastIndexOf('$');
		if (start == -1) {
			start = name.lastIndexOf('.');
		}
		return name.substring(start + 1);
	}

	/**
	 * 辅助类，提供对象的字符串化类似于默认  Object.toString()对象。
	 */
	@SuppressWarnings("ALL")
	public final static class ToStringHelper {
		public final String className;
		/**
		 * head is a sentinel with no name or value, and toString starts at head.next. tail always
		 * points at the most recently added holder.
		 */
		public ValueHolder head = new ValueHolder(), tail = head;
		/**
		 * When true, toString skips entries whose value is null. It starts false, and only a
		 * direct write to the field changes it.
		 */
		public boolean omitNullValues = false;

		public ToStringHelper(String className) {
			Preconditions.checkNotNull(className);
			this.className = className;
		}

		@Override
		public String toString() {
			// create a copy to keep it consistent in case there are further
			// modifications
			boolean omitNull = omitNullValues;
			String nextSeparator = "";
			StringBuilder builder = new StringBuilder(32)
					.append(className)
					.append('{');

			for (ValueHolder valueHolder = head.next; valueHolder != null;
			     valueHolder = valueHolder.next) {
				// The separator is written before every printed entry except the first, so skipped
				// null values leave no stray comma.
				if (!omitNull || valueHolder.value != null) {
					builder.append(nextSeparator);
					nextSeparator = ", ";

					if (valueHolder.name != null) {
						builder.append(valueHolder.name).append('=');
					}
					builder.append(valueHolder.value);
				}
			}
			return builder.append('}').toString();
		}

		/**
		 * 添加指定字段到toString对象
		 */
		public ToStringHelper add(String name, @Nullable Object value) {
			addValue(name, value);
			return this;
		}

		public ToStringHelper add(String name, boolean value) {
			// Primitives are stored in string form, so add("ok", true) prints ok=true.
			return addValue(name, String.valueOf(value));
		}

		public ToStringHelper add(String name, int value) {
			return addValue(name, String.valueOf(value));
		}

		public final ToStringHelper addValue(String name, @Nullable Object value) {
			// The holder is linked in before the name is checked, so a null name throws but leaves
			// an unnamed entry in the list.
			ValueHolder valueHolder = appendHolder();
			valueHolder.value = value;
			Preconditions.checkNotNull(name);
			valueHolder.name = name;
			return this;
		}

		public final ValueHolder appendHolder() {
			ValueHolder valueHolder = new ValueHolder();
			tail.next = valueHolder;
			tail = valueHolder;
			return valueHolder;
		}

		private static final class ValueHolder {
			public String name;
			public Object value;
			public ValueHolder next;
		}
	}
}
