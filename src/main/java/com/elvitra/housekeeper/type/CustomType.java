/*
 * Maps the schema's custom scalars to Java classes. typeName() gives the schema name, and
 * javaType() gives the class that values of that scalar take in this code.
 */
package com.elvitra.housekeeper.type;

import com.apollographql.apollo.api.ScalarType;

public enum CustomType implements ScalarType {
  ID {
    @Override
    public Class javaType() {
      return String.class;
    }

    @Override
    public String typeName() {
      return "ID";
    }
  },
  /**
   * 数字类型，Int 不够用，本地用 long 接收
   */
  NUMBER {
    @Override
    public Class javaType() {
      return Long.class;
    }

    @Override
    public String typeName() {
      return "Number";
    }
  },
  /**
   * Object.class leaves Date values without a fixed Java type.
   */
  DATE {
    @Override
    public Class javaType() {
      return Object.class;
    }

    @Override
    public String typeName() {
      return "Date";
    }
  }
}
