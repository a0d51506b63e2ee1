/*
 * Uses reflection to list a class's fields marked EncryptColumn and to test whether a field is
 * marked Transient.
 */
package com.dratabex.trianglelib.db;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class DatabaseAnnotationParser {
  /**
   * getDeclaredFields covers only the class's own fields, so annotated fields inherited from
   * superclasses are not returned.
   */
  public static List<Field> getEncyptedFields(Class<?> clazz) {
    Field fields[] = clazz.getDeclaredFields();
    
    List<Field> fieldList = new ArrayList<Field>();
    for( Field field : fields ) {
      if ( field.isAnnotationPresent( EncryptColumn.class ) ) {
        fieldList.add( field );
      }
    }
    return fieldList;
  }
  
  public static boolean isTransientColoumn(Field field) {
    return field.isAnnotationPresent( Transient.class ); 
  }

}
