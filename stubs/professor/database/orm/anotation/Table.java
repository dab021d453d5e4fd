package professor.database.orm.anotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Replacement of the in-house framework, written from the project's calls: maps an entity to its
 * table (a schema prefix is allowed), its key column, and whether the database makes the key.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {
	String name();

	boolean auto_increment() default true;

	String id() default "id";
}
