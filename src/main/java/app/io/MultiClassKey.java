package app.io;

/**
 * A key class that is a combination of two classes.
 */
public final class MultiClassKey {
	/**
	 * Both classes must be set before equals, hashCode or use as a map key, or
	 * NullPointerException follows.
	 */
	public Class firstClass;
	/**
	 * Fields are mutable; changing them after insertion into a hash map makes the entry
	 * unreachable.
	 */
	public Class secondClass;
	
	/**
	 * @param first  a {@link Class} for the first part of the key
	 * @param second a {@link Class} for the second part of the key
	 */
	public MultiClassKey(Class first, Class second) {
		this.firstClass = first;
		this.secondClass = second;
	}
	
	/**
	 * Creates a {@link MultiClassKey} with uninitialized first and second classes.
	 */
	public MultiClassKey() {
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof MultiClassKey)) return false;
		
		MultiClassKey that = (MultiClassKey) o;
		
		if (!firstClass.equals(that.firstClass)) return false;
		return secondClass.equals(that.secondClass);
	}
	
	@Override
	public int hashCode() {
		int result = firstClass.hashCode();
		result = 31 * result + secondClass.hashCode();
		return result;
	}
	
	@Override
	public String toString() {
		return "MultiClassKey{" + "first=" + firstClass + ", second=" + secondClass + '}';
	}
}
