/*
 * Maps the Business part of a GraphQL response into immutable Java objects and writes them back
 * out. BusinessLocationFragmentMapper reads each value from a ResponseReader by its index in
 * FIELDS and builds the Image and Category list items through nested mappers. The constructor then
 * rejects nulls in the required fields. marshaller() writes the same fields in the same index
 * order, and each list item is written through its own marshaller. A Category holds its data only
 * through the CategoryFragment inside its Fragments holder.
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
 * The business that owns a location, with its images and categories; slogan, desc, url and phone
 * may be null.
 */
public class BusinessLocationFragment {
  /**
   * Selections here must line up with FIELDS and with each nested $responseFields array.
   * categories selects only __typename plus a spread of CategoryFragment, so any operation that
   * sends this text must also send that fragment's definition, as GraphQL requires every spread
   * fragment to be defined.
   */
  public static final String FRAGMENT_DEFINITION =
      "fragment BusinessLocationFragment on Business {\n"
          + "  __typename\n"
          + "  id\n"
          + "  name\n"
          + "  shortName\n"
          + "  slogan\n"
          + "  desc\n"
          + "  url\n"
          + "  phone\n"
          + "  profileImages {\n"
          + "    __typename\n"
          + "    url\n"
          + "  }\n"
          + "  heroStandardImages {\n"
          + "    __typename\n"
          + "    url\n"
          + "  }\n"
          + "  categories {\n"
          + "    __typename\n"
          + "    ...CategoryFragment\n"
          + "  }\n"
          + "}";

  /**
   * The marshaller and the mapper both address these entries by index 0 to 10, so reordering them
   * makes both read and write values under the wrong keys. The optional flag is true only at
   * indices 4 to 7, matching the four constructor arguments that skip the null check. The three
   * lists sit at 8, 9 and 10.
   */
  public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shortName", "shortName", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("slogan", "slogan", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("desc", "desc", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("phone", "phone", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("profileImages", "profileImages", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("heroStandardImages", "heroStandardImages", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("categories", "categories", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Only Business can satisfy this fragment's type condition.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
      "Business"
  ));

  public final @NotNull String __typename;

  public final @NotNull String id;

  public final @NotNull String name;

  public final @NotNull String shortName;

  public final String slogan;

  public final String desc;

  public final String url;

  public final String phone;

  public final @NotNull List<Image> profileImages;

  public final @NotNull List<Image> heroStandardImages;

  public final @NotNull List<Category> categories;

  /**
   * The three lists must be non-null but may be empty. Any required argument that is null makes
   * construction throw with a message naming it, so a failed mapping never yields a partial
   * object.
   */
  public BusinessLocationFragment(@NotNull String __typename, @NotNull String id,
      @NotNull String name, @NotNull String shortName, String slogan, String desc, String url,
      String phone, @NotNull List<Image> profileImages, @NotNull List<Image> heroStandardImages,
      @NotNull List<Category> categories) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.name = Utils.checkNotNull(name, "name == null");
    this.shortName = Utils.checkNotNull(shortName, "shortName == null");
    this.slogan = slogan;
    this.desc = desc;
    this.url = url;
    this.phone = phone;
    this.profileImages = Utils.checkNotNull(profileImages, "profileImages == null");
    this.heroStandardImages = Utils.checkNotNull(heroStandardImages, "heroStandardImages == null");
    this.categories = Utils.checkNotNull(categories, "categories == null");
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

  public String slogan() {
    return this.slogan;
  }

  /**
   * The schema's desc field.
   */
  public String description() {
    return this.desc;
  }

  public String url() {
    return this.url;
  }

  public String phone() {
    return this.phone;
  }

  public @NotNull List<Image> profileImages() {
    return this.profileImages;
  }

  public @NotNull List<Image> heroStandardImages() {
    return this.heroStandardImages;
  }

  public @NotNull List<Category> categories() {
    return this.categories;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], __typename);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
        writer.writeString(FIELDS[2], name);
        writer.writeString(FIELDS[3], shortName);
        writer.writeString(FIELDS[4], slogan);
        writer.writeString(FIELDS[5], desc);
        writer.writeString(FIELDS[6], url);
        writer.writeString(FIELDS[7], phone);
        // Both image lists share one static IMAGES_WRITER. It keeps no state, so using it for two
        // lists, or across instances, cannot mix their items.
        writer.writeList(FIELDS[8], profileImages, IMAGES_WRITER);
        writer.writeList(FIELDS[9], heroStandardImages, IMAGES_WRITER);
        // Each element is cast to Category and written as a nested object through that category's
        // own marshaller; an element of any other type would throw ClassCastException.
        writer.writeList(FIELDS[10], categories, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(((Category) item).marshaller());
            }
          }
        });
      }
    };
  }

  /**
   * Writes each entry as an object through Image.marshaller(), after casting it to Image.
   */
  static final ResponseWriter.ListWriter IMAGES_WRITER = new ResponseWriter.ListWriter() {
    @Override
    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
      for (Object item : items) {
        listItemWriter.writeObject(((Image) item).marshaller());
      }
    }
  };

  @Override
  public String toString() {
    // Rebuilt on every call rather than cached. The text uses the schema name desc, even though
    // the accessor is description().
    return "BusinessLocationFragment{__typename=" + __typename + ", id=" + id + ", name=" + name
        + ", shortName=" + shortName + ", slogan=" + slogan + ", desc=" + desc + ", url=" + url
        + ", phone=" + phone + ", profileImages=" + profileImages + ", heroStandardImages="
        + heroStandardImages + ", categories=" + categories + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BusinessLocationFragment) {
      BusinessLocationFragment that = (BusinessLocationFragment) o;
      // Arrays.equals compares the two arrays position by position with a null-safe equals, so two
      // null optional fields count as equal. The lists are compared by List.equals, which is
      // element-wise and order-sensitive.
      return Arrays.equals(values(), that.values());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Arrays.hashCode starts at 1 and, for each element, computes 31 * result plus that element's
    // hash, with 0 for null. For two elements with hashes a and b that gives 31 * (31 + a) + b =
    // 961 + 31a + b. It agrees with equals because both use the same array.
    return Arrays.hashCode(values());
  }

  /**
   * Sets which fields, and in what order, equals and hashCode consider. A field added to the class
   * but not here is ignored by both. A fresh array is built on every call.
   */
  private Object[] values() {
    return new Object[] {__typename, id, name, shortName, slogan, desc, url, phone, profileImages,
        heroStandardImages, categories};
  }

  /**
   * Holds one Image mapper and one Category mapper and reuses them for every list item this
   * instance reads.
   */
  public static final class BusinessLocationFragmentMapper implements ResponseFieldMapper<BusinessLocationFragment> {
    final Image.Mapper imageFieldMapper = new Image.Mapper();

    final Category.Mapper categoryFieldMapper = new Category.Mapper();

    @Override
    public BusinessLocationFragment map(ResponseReader reader) {
      final String __typename = reader.readString(FIELDS[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
      final String name = reader.readString(FIELDS[2]);
      final String shortName = reader.readString(FIELDS[3]);
      final String slogan = reader.readString(FIELDS[4]);
      final String desc = reader.readString(FIELDS[5]);
      final String url = reader.readString(FIELDS[6]);
      final String phone = reader.readString(FIELDS[7]);
      // imageReader() builds a new ListReader on each call, but both image lists route their items
      // through the same imageFieldMapper.
      final List<Image> profileImages = reader.readList(FIELDS[8], imageReader());
      final List<Image> heroStandardImages = reader.readList(FIELDS[9], imageReader());
      // Each category element is read as an object, and the reader scoped to that element is
      // handed to categoryFieldMapper, so its indices refer to Category.$responseFields.
      final List<Category> categories = reader.readList(FIELDS[10], new ResponseReader.ListReader<Category>() {
        @Override
        public Category read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Category>() {
            @Override
            public Category read(ResponseReader reader) {
              return categoryFieldMapper.map(reader);
            }
          });
        }
      });
      // Argument order must match the constructor. slogan, desc, url and phone are all Strings, so
      // swapping any two of them would still compile.
      return new BusinessLocationFragment(__typename, id, name, shortName, slogan, desc, url,
          phone, profileImages, heroStandardImages, categories);
    }

    private ResponseReader.ListReader<Image> imageReader() {
      return new ResponseReader.ListReader<Image>() {
        @Override
        public Image read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Image>() {
            @Override
            public Image read(ResponseReader reader) {
              return imageFieldMapper.map(reader);
            }
          });
        }
      };
    }
  }

  /**
   * An entry of profileImages or heroStandardImages.
   */
  public static class Image {
    /**
     * Both entries are required. Index 0 and index 1 are used by the marshaller and by Mapper
     * alike.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String url;

    /**
     * A response image that lacks a url makes this throw, which fails the whole business mapping.
     */
    public Image(@NotNull String __typename, @NotNull String url) {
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
      return "Image{__typename=" + __typename + ", url=" + url + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Image) {
        Image that = (Image) o;
        return this.__typename.equals(that.__typename) && this.url.equals(that.url);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For fields with hashes a and b this gives 961 + 31a + b, the same formula as the enclosing
      // class's hashCode.
      return Arrays.hashCode(new Object[] {__typename, url});
    }

    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        // Java evaluates the arguments left to right, so __typename is read before url; a null
        // from either read makes the constructor throw.
        return new Image(reader.readString($responseFields[0]), reader.readString($responseFields[1]));
      }
    }
  }

  /**
   * A category of the business, read through CategoryFragment.
   */
  public static class Category {
    /**
     * Index 1 is a fragment entry limited to the Category type. The mapper reads it with
     * readConditional and passes the same reader on, so CategoryFragment's mapper reads its fields
     * straight from this category object.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList("Category"))
    };

    final @NotNull String __typename;

    /**
     * Private, but the enclosing class and its siblings reach categoryFragment directly, which
     * Java allows because all of them share one top-level class.
     */
    private final @NotNull Fragments fragments;

    public Category(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment's marshaller is given this same writer, so its fields are written into
          // the category object next to __typename rather than nested under a key.
          fragments.categoryFragment.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      // Prints the wrapped fragment rather than the Fragments holder, which defines no toString of
      // its own.
      return "Category{__typename=" + __typename + ", fragments=" + fragments.categoryFragment + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Category) {
        Category that = (Category) o;
        // Compares the wrapped fragments rather than the Fragments holders. Fragments defines no
        // equals, so comparing the holders would test only identity.
        return this.__typename.equals(that.__typename)
            && this.fragments.categoryFragment.equals(that.fragments.categoryFragment);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Hashes the same two values that equals compares, so equal categories always get equal
      // hashes.
      return Arrays.hashCode(new Object[] {__typename, fragments.categoryFragment});
    }

    public static class Fragments {
      final @NotNull CategoryFragment categoryFragment;

      public Fragments(@NotNull CategoryFragment categoryFragment) {
        this.categoryFragment = Utils.checkNotNull(categoryFragment, "categoryFragment == null");
      }

      public @NotNull CategoryFragment categoryFragment() {
        return this.categoryFragment;
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Category> {
      /**
       * Created once per Category.Mapper and reused for every category it maps.
       */
      final CategoryFragment.CategoryFragmentMapper categoryFragmentFieldMapper = new CategoryFragment.CategoryFragmentMapper();

      @Override
      public Category map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // If readConditional yields null here, the Category constructor throws, because fragments
        // is required.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return new Fragments(categoryFragmentFieldMapper.map(reader));
          }
        });
        return new Category(__typename, fragments);
      }
    }
  }
}
