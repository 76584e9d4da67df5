/*
 * Models the Category fragment of a GraphQL query with Apollo: FRAGMENT_DEFINITION is the
 * selection text, and FIELDS lists the response fields in that same order. CategoryFragmentMapper
 * reads a response through a ResponseReader into an immutable CategoryFragment, and hands each
 * entry of the icon list to the nested IconSmallImage.Mapper. marshaller() walks the same FIELDS
 * indices to write the object back through a ResponseWriter, with each icon writing itself. Both
 * classes use value equality over all their fields, __typename included.
 */
package com.welbeto.data.location9;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.welbeto.data.type.CustomType;

import org.jetbrains.annotations.NotNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A category with its small icons; every field but the icon list's contents is required.
 */
public class CategoryFragment {
  /**
   * The selection text that queries embed; adding a field here also means adding it to FIELDS, the
   * constructor, the mapper and the marshaller, in matching order.
   */
  public static final String FRAGMENT_DEFINITION =
      "fragment CategoryFragment on Category {\n"
          + "  __typename\n"
          + "  id\n"
          + "  name\n"
          + "  shortName\n"
          + "  iconSmallImages {\n"
          + "    __typename\n"
          + "    url\n"
          + "  }\n"
          + "}";

  /**
   * Each entry gives the response key, the field name, no arguments, not optional, and no
   * conditions. The mapper and marshaller address these by index 0 to 4, so reordering the array
   * changes which value each read or write belongs to.
   */
  public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shortName", "shortName", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("iconSmallImages", "iconSmallImages", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * The only concrete type this fragment can apply to.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
      "Category"
  ));

  public final @NotNull String __typename;

  public final @NotNull String id;

  public final @NotNull String name;

  public final @NotNull String shortName;

  public final @NotNull List<IconSmallImage> iconSmallImages;

  public CategoryFragment(@NotNull String __typename, @NotNull String id, @NotNull String name,
      @NotNull String shortName, @NotNull List<IconSmallImage> iconSmallImages) {
    // Utils.checkNotNull throws with the given message on null, so a response missing any required
    // field fails while it is mapped rather than when it is later used.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.name = Utils.checkNotNull(name, "name == null");
    this.shortName = Utils.checkNotNull(shortName, "shortName == null");
    this.iconSmallImages = Utils.checkNotNull(iconSmallImages, "iconSmallImages == null");
  }

  public @NotNull String id() {
    return this.id;
  }

  public @NotNull String name() {
    return this.name;
  }

  public @NotNull String shortName() {
    return this.shortName;
  }

  public @NotNull List<IconSmallImage> iconSmallImages() {
    return this.iconSmallImages;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], __typename);
        // The cast is needed because writeCustom takes a CustomTypeField, and FIELDS[1] was built
        // with forCustomType and CustomType.ID, which maps to String.
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
        writer.writeString(FIELDS[2], name);
        writer.writeString(FIELDS[3], shortName);
        // Calls the ListWriter with the list; each item is written as a nested object through its
        // own marshaller, and the cast assumes every element is an IconSmallImage.
        writer.writeList(FIELDS[4], iconSmallImages, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(((IconSmallImage) item).marshaller());
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    return "CategoryFragment{__typename=" + __typename + ", id=" + id + ", name=" + name
        + ", shortName=" + shortName + ", iconSmallImages=" + iconSmallImages + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // A null argument fails instanceof and falls through to false; the list comparison uses the
    // list's own equals, so order and icon equality both count.
    if (o instanceof CategoryFragment) {
      CategoryFragment that = (CategoryFragment) o;
      return this.__typename.equals(that.__typename)
          && this.id.equals(that.id)
          && this.name.equals(that.name)
          && this.shortName.equals(that.shortName)
          && this.iconSmallImages.equals(that.iconSmallImages);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields that equals compares, so equal fragments get equal hashes.
    return Arrays.hashCode(new Object[] {__typename, id, name, shortName, iconSmallImages});
  }

  public static final class CategoryFragmentMapper implements ResponseFieldMapper<CategoryFragment> {
    /**
     * A single item mapper that is reused for every entry of every icon list this mapper reads.
     */
    final IconSmallImage.Mapper iconSmallImageFieldMapper = new IconSmallImage.Mapper();

    @Override
    public CategoryFragment map(ResponseReader reader) {
      final String __typename = reader.readString(FIELDS[0]);
      // Reads the id through the ID scalar, which CustomType binds to String, so the result is
      // already a String.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
      final String name = reader.readString(FIELDS[2]);
      final String shortName = reader.readString(FIELDS[3]);
      // readList calls this ListReader once per element, and readObject hands each element's
      // reader to the shared icon mapper; the result keeps the response's order.
      final List<IconSmallImage> iconSmallImages = reader.readList(FIELDS[4], new ResponseReader.ListReader<IconSmallImage>() {
        @Override
        public IconSmallImage read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<IconSmallImage>() {
            @Override
            public IconSmallImage read(ResponseReader reader) {
              return iconSmallImageFieldMapper.map(reader);
            }
          });
        }
      });
      // All reads happen before construction, so a missing required value makes the constructor
      // throw instead of yielding a partly filled fragment.
      return new CategoryFragment(__typename, id, name, shortName, iconSmallImages);
    }
  }

  public static class IconSmallImage {
    /**
     * The icon's own field table, addressed by index 0 for __typename and 1 for url in both the
     * marshaller and the Mapper.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String url;

    /**
     * Both values are required; a null for either one throws here.
     */
    public IconSmallImage(@NotNull String __typename, @NotNull String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = Utils.checkNotNull(url, "url == null");
    }

    public @NotNull String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], url);
        }
      };
    }

    @Override
    public String toString() {
      return "IconSmallImage{__typename=" + __typename + ", url=" + url + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof IconSmallImage) {
        IconSmallImage that = (IconSmallImage) o;
        // Compares both fields, so two icons with the same url but a different __typename are not
        // equal.
        return this.__typename.equals(that.__typename) && this.url.equals(that.url);
      }
      return false;
    }

    @Override
    public int hashCode() {
      return Arrays.hashCode(new Object[] {__typename, url});
    }

    public static final class Mapper implements ResponseFieldMapper<IconSmallImage> {
      @Override
      public IconSmallImage map(ResponseReader reader) {
        // Reads in the same order as $responseFields and then builds through the constructor, so a
        // missing url makes the constructor throw.
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        return new IconSmallImage(__typename, url);
      }
    }
  }
}
