/*
 * Stand-in for the shop's product detail services (the mobile API's mbProduct v2 product and stock, the
 * storefront's product safety detail and suitable coupons, the checkout's installment table): for each
 * catalogue product it holds the sizes with their stock, the properties, style note, seller, importer and
 * documents (served as PDF files that it writes under DOCS), and for the shop the campaigns, coupons and the
 * banks' installment rates; every answer is computed from those and the catalogue's product (prices, colours),
 * in the JSON shapes of the app's response models. A test may put its own data in. Used only to run the app here.
 */
package shopapi;

import static shopapi.ShopApiServer.envelope;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ProductDetails implements ShopApiServer.Part {

    private final ShopApiServer server;

    ProductDetails(ShopApiServer server) {
        this.server = server;
    }

    /** A size of a product (a variant) and the pieces in stock. */
    public record Variant(int id, String size, int stock) {}

    /** A seller and what its invoice information page shows. */
    public record Seller(String code, String name, String title, String address, String phone, String taxOffice, String taxNo) {}

    /** A campaign on a brand's products: percent off the product's price, shown on its detail and taken off in the basket. */
    public record Campaign(int id, String brand, String title, String description, int percent) {
        /** The price of one piece under this campaign, to the kuruş. */
        double promoted(double price) {
            return Math.round(price * (100 - percent)) / 100.0;
        }
    }

    /** A coupon a customer may use on products costing at least minimum. */
    public record Coupon(String code, String description, double minimum, double discount, String validity) {}

    /** A document each product has: the file's name after the product code, its title, order and page count. */
    public record Document(String file, String title, int displayOrder, int pages) {}

    /** A bank's installment rates: for each count, the percent added to the price. */
    public record Bank(String name, Map<Integer, Double> rates) {}

    /** The sizes of each product by product id (products without an entry get sizes from sizesFor). */
    public final Map<Integer, List<Variant>> variants = new LinkedHashMap<>();
    public final Map<Integer, Map<String, String>> properties = new LinkedHashMap<>();
    public final Map<Integer, String> styleNotes = new LinkedHashMap<>();
    public final Map<Integer, Seller> sellers = new LinkedHashMap<>();
    public final Seller shop = new Seller("SHOP", "Shop", "Shop Mağazacılık A.Ş.",
            "Büyükdere Cad. No: 1, Şişli, İstanbul", "0212 000 00 00", "Boğaziçi", "1234567890");
    public final List<Campaign> campaigns = new ArrayList<>(List.of(
            new Campaign(71, "Atelier North", "Sepette %10 İndirim", "Atelier North ürünlerinde sepette %10 indirim", 10)));
    public final List<Coupon> coupons = new ArrayList<>(List.of(
            new Coupon("WELCOME500", "5.000 TL ve üzeri alışverişe 500 TL indirim", 5000, 500, "31.12.2026")));
    /** Products under this price have no installments (one payment only). */
    public double installmentMinimum = 2000;
    public final List<Bank> banks = new ArrayList<>(List.of(
            new Bank("Bonus", Map.of(2, 0.0, 3, 2.5, 6, 5.0, 9, 8.0)),
            new Bank("World", Map.of(2, 0.0, 3, 3.0, 6, 6.0))));
    /** Whether the detail offers a count to add (HasQuantitySelector), and the most pieces of a product one order may hold. */
    public boolean quantitySelector = true;
    public int orderLimit = 3;
    public final Map<Integer, Integer> orderLimits = new LinkedHashMap<>();
    /** A product's delivery badges a test set (TopBadgeModel's keys), in place of those topBadges computes. */
    public final Map<Integer, List<Map<String, Object>>> topBadges = new LinkedHashMap<>();
    /** The categories whose products are cosmetics (IsCosmeticProduct: one size, their colours offered as alternatives). */
    public final java.util.Set<String> cosmeticCategories = new java.util.HashSet<>(java.util.Set.of("beauty"));
    /** The size chart of a product by id (HTML); products without one get a table of their sizes (sizeChart). */
    public final Map<Integer, String> sizeCharts = new LinkedHashMap<>();
    /** The documents of every product, served as PDF files under DOCS (code-file.pdf). */
    public final List<Document> documents = new ArrayList<>(List.of(
            new Document("manual", "Kullanım Kılavuzu", 2, 2), new Document("conformity", "Uygunluk Beyanı", 1, 1)));

    /** The option lists: each product's value of an attribute (e.g. "Boy" to "Uzun"), by product id. */
    public final Map<Integer, Map<String, String>> options = new LinkedHashMap<>();
    /** The conditions a pre-owned product is graded in, best first, and the grade of each pre-owned product by id. */
    public final List<String> conditions = new ArrayList<>(List.of("Etiketli", "Yeni Gibi", "Çok İyi", "İyi"));
    public final Map<Integer, String> preOwned = new LinkedHashMap<>();
    /** The content page (Pages) explaining the conditions. */
    public static final String CONDITIONS_PAGE = "APP_UrunKullanimDurumu";
    /** The content page (Pages) on The One Card's points, which the detail's One Card row opens. */
    public static final String ONE_CARD_PAGE = "APP_TheOneCard";

    @Override
    public Object answer(ShopApiServer.Request r) {
        String route = r.route();
        if (r.base().equals(ShopApiServer.MAIN)) {
            switch (route) {
                case "api/mbproduct/v2/product": {
                    Catalogue.Product p = product(r.query().get("productId"));
                    if (p == null) return envelope(false, "Ürün bulunamadı.", null);
                    Map<String, Object> d = detail(p);
                    d.put("TopBadges", topBadges(p, r.query().get("cityId"), r.query().get("districtId")));
                    return envelope(true, "", d);
                }
                case "api/mbproduct/stock": {
                    Catalogue.Product p = product(r.query().get("productId"));
                    return p == null ? envelope(false, "Ürün bulunamadı.", null) : envelope(true, "", stock(p));
                }
                case "mborder/getsellerinvoiceinfodetails": {
                    Seller seller = sellers.values().stream().filter(x -> x.code().equals(r.query().get("sellerCode"))).findFirst()
                            .orElse(shop.code().equals(r.query().get("sellerCode")) ? shop : null);
                    if (seller == null) return envelope(false, "Satıcı bulunamadı.", null);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("SellerTitle", seller.title());
                    m.put("SellerAddress", seller.address());
                    m.put("SellerPhone", seller.phone());
                    m.put("SellerTaxOffice", seller.taxOffice());
                    m.put("SellerTaxNo", seller.taxNo());
                    return envelope(true, "", m);
                }
                case "api/mbproduct/sizechart": {
                    // the size chart's address, read by WebViewWithDataActivity in BaseContentResponseModel's shape
                    Catalogue.Product p = product(r.query().get("productId"));
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("Succeed", p != null);
                    m.put("Message", p == null ? "Ürün bulunamadı." : null);  // the app takes any message for an error
                    m.put("Data", p == null ? null : Map.of("Title", "Beden Tablosu", "Body", sizeChart(p)));
                    return m;
                }
                case "mbcheckout/installmentinfo":
                    return envelope(true, "", installments(Double.parseDouble(r.query().getOrDefault("price", "0")),
                            Integer.parseInt(r.query().getOrDefault("maxInstallmentCount", "0"))));
                default:
                    return null;
            }
        }
        if (r.base().equals(ShopApiServer.STOREFRONT)) {
            if (route.matches("product/\\d+/productsummary")) {
                Catalogue.Product p = product(route.split("/")[1]);
                return p == null ? envelope(false, "Ürün bulunamadı.", null) : envelope(true, "", summary(p));
            }
            switch (route) {
                case "product/safety-detail": {
                    Catalogue.Product p = product(r.query().get("productId"));
                    return p == null ? envelope(false, "Ürün bulunamadı.", null) : envelope(true, "", safetyDetail(p));
                }
                case "product/get-product-cosmetic-alternatives": {
                    Object id = r.json().get("productId");
                    Catalogue.Product p = product(id == null ? null : String.valueOf((int) Double.parseDouble(String.valueOf(id))));
                    return p == null ? envelope(false, "Ürün bulunamadı.", null) : envelope(true, "", cosmeticAlternatives(p));
                }
                case "product/get-suitable-coupons": {
                    Object id = r.json().get("productId");
                    Catalogue.Product p = product(id == null ? null : String.valueOf((int) Double.parseDouble(String.valueOf(id))));
                    return p == null ? envelope(false, "Ürün bulunamadı.", null) : envelope(true, "", Map.of("coupons", suitableCoupons(p)));
                }
                default:
                    return null;
            }
        }
        if (r.base().equals(ShopApiServer.DOCS)) {
            for (Catalogue.Product p : server.catalogue().products) {
                for (Document d : documents) {
                    if (route.equals((p.code() + "-" + d.file() + ".pdf").toLowerCase(Locale.ROOT))) {
                        return new ShopApiServer.Document("application/pdf", pdf(p, d));
                    }
                }
            }
            return null;
        }
        return null;
    }

    /**
     * The document as a PDF file: one A4 page per page of the document, each naming the product, the document
     * and the page in Helvetica. Written out by hand (PDF 1.4, ASCII only, the cross-reference table at the
     * objects' byte offsets).
     */
    static String pdf(Catalogue.Product p, Document d) {
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < d.pages(); i++) kids.append(4 + 2 * i).append(" 0 R ");
        objects.add("<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + d.pages() + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int i = 0; i < d.pages(); i++) {
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * i) + " 0 R >>");
            String text = "BT /F1 20 Tf 72 760 Td (" + ascii(p.brand() + " " + p.name()) + ") Tj 0 -30 Td ("
                    + ascii(p.code() + " " + d.title()) + ") Tj 0 -30 Td (Sayfa " + (i + 1) + " / " + d.pages() + ") Tj ET";
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        return pdf(objects);
    }

    /** A PDF file of these objects (the first the catalog), with the cross-reference table at their byte offsets. */
    static String pdf(List<String> objects) {
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString();
    }

    /** The text in ASCII (Helvetica's standard encoding here), with PDF string escapes. */
    static String ascii(String text) {
        String plain = Normalizer.normalize(text.replace('ı', 'i').replace('İ', 'I'), Normalizer.Form.NFD).replaceAll("[^\\x20-\\x7E]", "");
        return plain.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }

    Catalogue.Product product(String id) {
        if (id == null) return null;
        for (Catalogue.Product p : server.catalogue().products) if (String.valueOf(p.id()).equals(id.trim())) return p;
        return null;
    }

    /** The product's sizes: those a test set, else by its kind (shoes by number, bags and home goods one size). */
    public List<Variant> sizesFor(Catalogue.Product p) {
        return variants.computeIfAbsent(p.id(), id -> {
            List<String> sizes = p.code().contains("SHOE") ? List.of("40", "41", "42", "43")
                    : p.code().contains("BAG") || p.categoryCode().equals("home") || cosmeticCategories.contains(p.categoryCode()) ? List.of("STD")
                    : List.of("S", "M", "L");
            int[] stock = sizes.size() == 1 ? new int[] {6} : new int[] {1, 5, 0, 3};
            List<Variant> list = new ArrayList<>();
            for (int i = 0; i < sizes.size(); i++) list.add(new Variant(id * 100 + i + 1, sizes.get(i), stock[i]));
            return list;
        });
    }

    /** The variant of any product with this id, or null. */
    public Variant variant(int variantId) {
        for (Catalogue.Product p : server.catalogue().products)
            for (Variant v : sizesFor(p)) if (v.id() == variantId) return v;
        return null;
    }

    Map<String, String> propertiesOf(Catalogue.Product p) {
        return properties.computeIfAbsent(p.id(), id -> {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("Ürün Özellikleri", p.name() + ", " + p.colourName());
            m.put("Yıl - Sezon", java.time.Year.now() + " " + (java.time.LocalDate.now().getMonthValue() < 7 ? "İlkbahar - Yaz" : "Sonbahar - Kış"));
            m.put("Kumaş ve Bakım", p.categoryCode().equals("home") ? "Kuru temizleme" : "30 derecede yıkama");
            return m;
        });
    }

    List<Campaign> campaignsOf(Catalogue.Product p) {
        return campaigns.stream().filter(c -> c.brand().equals(p.brand())).toList();
    }

    /** The campaign the basket applies to the product: of those its detail shows, the one that takes most off. */
    Campaign basketCampaign(Catalogue.Product p) {
        return campaignsOf(p).stream().min(java.util.Comparator.comparingDouble(c -> c.promoted(p.actualPrice()))).orElse(null);
    }

    /** The most installments the product can be paid in: 1 under installmentMinimum, else the banks' longest. */
    int installmentCount(Catalogue.Product p) {
        if (p.actualPrice() < installmentMinimum) return 1;
        return banks.stream().flatMap(b -> b.rates().keySet().stream()).mapToInt(Integer::intValue).max().orElse(1);
    }

    /** The detail (NewProductDetailResponseModel). */
    Map<String, Object> detail(Catalogue.Product p) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("ProductId", p.id());
        d.put("ExternalSystemCode", p.code());
        d.put("DisplayName", p.name());
        d.put("BrandName", p.brand());
        d.put("ActualPrice", p.actualPrice());
        d.put("ActualPriceText", Catalogue.priceText(p.actualPrice()));
        d.put("IsStrikeThroughPriceExist", p.salePrice() != null);
        if (p.salePrice() != null) {
            d.put("StrikeThroughPrice", p.price());
            d.put("StrikeThroughPriceText", Catalogue.priceText(p.price()));
            d.put("DiscountRateText", "%" + p.discountRate());
            d.put("NewDiscountRate", (double) p.discountRate());
            d.put("NewDiscountRateText", "%" + p.discountRate());
            d.put("ShowDefaultDiscountRate", true);
        }
        d.put("SecondPrice", 0.0);
        d.put("IsVatIncluded", true);
        d.put("HasQuantitySelector", quantitySelector);
        d.put("MaxProductQuantityCanSold", orderLimits.getOrDefault(p.id(), orderLimit));
        d.put("IsProductViewTypeStandard", true);
        d.put("IsCosmeticProduct", cosmeticCategories.contains(p.categoryCode()));
        List<Map<String, Object>> images = new ArrayList<>();
        for (String code : List.of(p.code(), p.code())) {
            images.add(Map.of("Images", List.of(Map.of("SizeCode", "cdn-resize", "ImageUrl", server.imageBase() + code + ".png"))));
        }
        d.put("Images", images);
        List<Map<String, Object>> media = new ArrayList<>();
        for (Map<String, Object> image : images) media.add(Map.of("ItemType", 1, "DisplayOrder", media.size() + 1, "Images", image.get("Images")));
        d.put("Media", media);
        List<Map<String, Object>> colours = new ArrayList<>();
        for (Catalogue.Product o : server.catalogue().products) {
            if (!o.brand().equals(p.brand()) || !o.name().equals(p.name())) continue;
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("ProductId", o.id());
            c.put("ColorName", o.colourName());
            c.put("ImageUrl", server.imageBase() + o.code() + ".png");
            c.put("IsSelected", o.id() == p.id());
            c.put("ColorUrl", server.imageBase() + o.code() + ".png");  // the swatch: an image in the colour
            colours.add(c);
        }
        d.put("OtherColorList", colours);
        Catalogue.Category category = server.catalogue().categories.stream()
                .filter(c -> c.code().equals(p.categoryCode())).findFirst().orElse(null);
        if (category != null) {
            d.put("CategoryId", category.id());
            d.put("CategoryName", category.name());
        }
        List<Map<String, Object>> props = new ArrayList<>();
        propertiesOf(p).forEach((title, text) -> props.add(Map.of("Title", title, "Description", text)));
        d.put("ProductProperties", props);
        List<Map<String, Object>> tags = new ArrayList<>();
        tags.add(Map.of("Title", "Marka", "Description", p.brand()));
        tags.add(Map.of("Title", "Renk", "Description", p.colourName()));
        if (category != null) tags.add(Map.of("Title", "Kategori", "Description", category.name()));
        d.put("TagAttributes", tags);
        d.put("StyleNote", styleNotes.get(p.id()));
        Seller seller = sellers.getOrDefault(p.id(), shop);
        d.put("Seller", Map.of("SellerName", seller.name(), "SellerTitle", seller.title(), "SellerCode", seller.code()));
        List<Map<String, Object>> promotions = new ArrayList<>();
        for (Campaign c : campaignsOf(p)) {
            double promoted = c.promoted(p.actualPrice());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ProductId", p.id());
            m.put("CampaignId", c.id());
            m.put("PromotedPrice", promoted);
            m.put("PromotedPriceText", Catalogue.priceText(promoted));
            m.put("CampaignTitle", c.title());
            m.put("CampaignDesc", c.description());
            m.put("FullDescription", c.description() + ": " + Catalogue.priceText(promoted));
            m.put("ShowPrice", true);
            m.put("ShowOnMobile", true);
            m.put("ShowOnApp", true);
            promotions.add(m);
        }
        d.put("ProductPromotions", promotions);
        int count = installmentCount(p);
        Map<String, Object> installment = new LinkedHashMap<>();
        installment.put("InstallmentCount", count);
        installment.put("HasInstallmentWarning", count == 1);
        if (count == 1) installment.put("InstallmentWarningText",
                Catalogue.priceText(installmentMinimum) + " altındaki ürünlerde taksit yapılamamaktadır.");
        d.put("Installment", installment);
        List<Variant> sizes = sizesFor(p);
        d.put("VariantTypeText", "Beden");
        d.put("SizeConstant", sizes.size() > 1 ? "Beden Seçiniz" : sizes.get(0).size());
        if (sizes.size() > 1) contentUrl(d).put("SizeChartUrl", server.root() + "/" + ShopApiServer.MAIN + "api/mbProduct/sizechart?productId=" + p.id());
        d.put("ShareUrl", server.root() + "/p/" + p.code().toLowerCase(Locale.ROOT));
        d.put("ShowBackInStockFeatureWhenStockOut", false);
        d.put("ProductCombineRelations", server.looks().of(p.id()));
        d.put("CombinedAttributeList", combinedAttributes(p));
        String condition = preOwned.get(p.id());
        d.put("IsPreOwned", condition != null);
        if (condition != null) {
            d.put("ProductPreOwnedStatus", condition);
            List<Map<String, Object>> grades = new ArrayList<>();
            for (String c : conditions) grades.add(Map.of("AttributeOptionId", grades.size() + 1, "AttributeOptionCode", "condition-" + (grades.size() + 1),
                    "ValueText", c, "OptionDisplayOrder", grades.size() + 1, "IsSelected", c.equals(condition)));
            d.put("PreownedAttributeOptionList", grades);
            contentUrl(d).put("PreOwnedStatus", server.apiAddress() + "mbContent/index?friendlyURI=" + CONDITIONS_PAGE);
        }
        Map<String, Object> fit = fit(p);
        if (fit != null) d.put("Recommendation", fit);
        d.put("LoyaltyPointUrl", server.apiAddress() + "mbOneCard/GetLoyaltyPointInfo?productId=" + p.id());
        contentUrl(d).put("OneCard", server.apiAddress() + "mbContent/index?friendlyURI=" + ONE_CARD_PAGE);
        return d;
    }

    /** The detail's ContentUrl (ProductDetailContentUrlModel), made on first use. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> contentUrl(Map<String, Object> d) {
        return (Map<String, Object>) d.computeIfAbsent("ContentUrl", k -> new LinkedHashMap<String, Object>());
    }

    /** What to buy for each fit the buyers report (Reviews' choices). */
    static final Map<String, String> FIT_ADVICE = Map.of("Dar", "Bir beden büyük almanızı öneririz.",
            "Tam Kalıp", "Kendi bedeninizi almanızı öneririz.", "Geniş", "Bir beden küçük almanızı öneririz.");

    /** The fit most of the product's reviews (Reviews) report, as the detail's Recommendation; null without reviews. */
    Map<String, Object> fit(Catalogue.Product p) {
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        int total = 0;
        synchronized (server.reviews()) {
            for (Reviews.Review rv : server.reviews().reviews) {
                if (rv.productId() != p.id()) continue;
                counts.merge(rv.choiceId(), 1, Integer::sum);
                total++;
            }
        }
        if (total == 0) return null;
        int top = counts.entrySet().stream().max(Map.Entry.comparingByValue()).get().getKey();
        String name = server.reviews().choices.stream().filter(c -> c.id() == top).map(Reviews.Choice::name).findFirst().orElse("");
        String message = "Değerlendiren " + total + " müşteriden " + counts.get(top) + " tanesi bu ürünün <b>"
                + name.toLowerCase(new Locale("tr", "TR")) + "</b> olduğunu söylüyor. " + FIT_ADVICE.getOrDefault(name, "");
        return Map.of("Message", message.trim(), "ProductReviewSizeIcon", server.imageBase() + "fit.png");
    }

    /**
     * The drop-down option lists (ProductDetailCombinedAttribute): for each attribute the product has an option of,
     * the products of its model (same brand and name) with their options of it, each option naming its product.
     */
    List<Map<String, Object>> combinedAttributes(Catalogue.Product p) {
        List<Map<String, Object>> groups = new ArrayList<>();
        options.getOrDefault(p.id(), Map.of()).forEach((attribute, value) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Catalogue.Product o : server.catalogue().products) {
                String option = options.getOrDefault(o.id(), Map.of()).get(attribute);
                if (option == null || !o.brand().equals(p.brand()) || !o.name().equals(p.name())) continue;
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("ProductId", String.valueOf(o.id()));
                a.put("AttributeOptionCode", option.toUpperCase(Locale.ROOT));
                a.put("AttributeOptionDisplayName", option);
                a.put("IsSelected", o.id() == p.id());
                a.put("ProductImagePath", server.imageBase() + o.code() + ".png");
                a.put("IsDisable", sizesFor(o).stream().noneMatch(v -> v.stock() > 0));
                a.put("AttributeOptionPlayOrder", list.size() + 1);
                list.add(a);
            }
            groups.add(Map.of("AttributeDisplayName", attribute, "AttributeCode", attribute.toUpperCase(Locale.ROOT),
                    "DisplayTypeCode", "Dropdown", "AttributeDisplayOrder", groups.size() + 1, "ProductAttributes", list));
        });
        return groups;
    }

    /** The size chart: a test's own, else a table of the product's sizes with their measures (shoes by foot length). */
    String sizeChart(Catalogue.Product p) {
        if (sizeCharts.containsKey(p.id())) return sizeCharts.get(p.id());
        boolean shoes = p.code().contains("SHOE");
        StringBuilder t = new StringBuilder(shoes ? "<table><tr><th>Numara</th><th>Ayak uzunluğu</th></tr>"
                : "<table><tr><th>Beden</th><th>Göğüs</th><th>Bel</th></tr>");
        List<Variant> sizes = sizesFor(p);
        for (int i = 0; i < sizes.size(); i++) {
            String size = sizes.get(i).size();
            t.append("<tr><td>").append(size).append("</td>").append(shoes
                    ? "<td>" + String.format(Locale.ROOT, "%.1f cm", Integer.parseInt(size) * 2 / 3.0) + "</td>"
                    : "<td>" + (88 + 8 * i) + " cm</td><td>" + (70 + 8 * i) + " cm</td>").append("</tr>");
        }
        return t.append("</table>").toString();
    }

    /**
     * The delivery badges: same-day delivery ("FastDelivery") for the sizes in stock where the shop offers it and Fast
     * serves the district the request names, then 24-hour cargo ("24Kargo") for the sizes in stock.
     */
    List<Map<String, Object>> topBadges(Catalogue.Product p, String cityId, String districtId) {
        if (topBadges.containsKey(p.id())) return topBadges.get(p.id());
        List<Integer> inStock = sizesFor(p).stream().filter(v -> v.stock() > 0).map(Variant::id).toList();
        List<Map<String, Object>> badges = new ArrayList<>();
        if (inStock.isEmpty()) return badges;
        if (server.settings().sameDayDelivery && server.fast().serves(cityId, districtId))
            badges.add(Map.of("BadgeType", "FastDelivery", "BadgeDisplayName", "Hızlı Teslimat", "VariantIds", inStock));
        badges.add(Map.of("BadgeType", "24Kargo", "BadgeDisplayName", "24 Saatte Kargoda", "VariantIds", inStock));
        return badges;
    }

    /**
     * A cosmetic product's alternatives (CosmeticProductResponseModel): the product (image, brand, name, prices)
     * and an item for each of its colours (the catalogue's products of its brand and name) with stock and price.
     */
    Map<String, Object> cosmeticAlternatives(Catalogue.Product p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("productId", p.id());
        m.put("displayName", p.name());
        m.put("brandName", p.brand());
        m.put("image", Map.of("displayOrder", 1, "sizeList", List.of(Map.of("sizeCode", "cdn-resize", "imageUrl", server.imageBase() + p.code() + ".png"))));
        m.put("actualPrice", p.actualPrice());
        m.put("actualPriceText", Catalogue.priceText(p.actualPrice()));
        m.put("isStrikeThroughPriceExist", p.salePrice() != null);
        m.put("strikeThroughPrice", p.price());
        m.put("strikeThroughPriceText", Catalogue.priceText(p.price()));
        m.put("secondPrice", 0.0);
        if (p.salePrice() != null) {
            m.put("newDiscountRate", (double) p.discountRate());
            m.put("newDiscountRateText", "%" + p.discountRate());
            m.put("showDefaultDiscountRate", true);
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Catalogue.Product o : server.catalogue().products) {
            if (!o.brand().equals(p.brand()) || !o.name().equals(p.name())) continue;
            int stock = sizesFor(o).stream().mapToInt(Variant::stock).sum();
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("productId", o.id());
            item.put("inStock", stock > 0);
            item.put("attributeName", "Renk");
            item.put("optionDisplayName", o.colourName());
            item.put("actualPrice", o.actualPrice());
            item.put("actualPriceText", Catalogue.priceText(o.actualPrice()));
            item.put("isAboutToRunOutOfStock", stock == 1);
            item.put("friendlyUri", WebPages.productPath(o));
            item.put("colorUrl", server.imageBase() + o.code() + ".png");
            items.add(item);
        }
        m.put("items", items);
        return m;
    }

    /** The quick view of a product list's card (ProductSummaryResponseModel): name, prices, sizes and their stock. */
    Map<String, Object> summary(Catalogue.Product p) {
        List<Map<String, Object>> sizes = new ArrayList<>();
        boolean inStock = false;
        for (Variant v : sizesFor(p)) {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("productId", p.id());
            s.put("variantId", v.id());
            s.put("inStock", v.stock() > 0);
            s.put("sizeName", v.size());
            s.put("IsAboutToRunOutOfStock", v.stock() == 1);
            s.put("stockQuantity", v.stock());
            sizes.add(s);
            inStock |= v.stock() > 0;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("productId", p.id());
        m.put("displayName", p.name());
        m.put("brandName", p.brand());
        m.put("actualPrice", p.actualPrice());
        m.put("actualPriceText", Catalogue.priceText(p.actualPrice()));
        m.put("originalPrice", p.price());
        m.put("originalPriceText", Catalogue.priceText(p.price()));
        m.put("hasDiscount", p.salePrice() != null);
        if (p.salePrice() != null) {
            m.put("strikeThroughPrice", p.price());
            m.put("discountRate", (double) p.discountRate());
            m.put("newDiscountRate", (double) p.discountRate());
            m.put("newDiscountRateText", "%" + p.discountRate());
        }
        m.put("secondPrice", 0.0);                     // no second (club) price
        m.put("showDefaultDiscountRate", p.salePrice() != null);
        m.put("image", server.imageBase() + p.code() + ".png");
        m.put("variant", "Beden");
        m.put("showSizeVariantArea", sizes.size() > 1);
        m.put("sizes", sizes);
        m.put("isOutOfStock", !inStock);
        m.put("showBackInStockFeatureWhenStockOut", sizes.stream().anyMatch(s -> !(Boolean) s.get("inStock")));  // an alert can be asked for a size out of stock
        m.put("ProductUrl", server.root() + "/p/" + p.code().toLowerCase(Locale.ROOT));
        return m;
    }

    /** The stock (NewProductDetailStockResponseModel). */
    Map<String, Object> stock(Catalogue.Product p) {
        List<Map<String, Object>> list = new ArrayList<>();
        int total = 0;
        for (Variant v : sizesFor(p)) {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("StockQuantity", v.stock());
            s.put("ValueText", v.size());
            s.put("VariantBarcode", "869" + v.id());
            s.put("VariantCode", p.code() + "-" + v.size());
            s.put("VariantId", v.id());
            s.put("isSelected", false);
            list.add(s);
            total += v.stock();
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("IsOutOfStock", total == 0);
        m.put("IsProductActive", true);
        m.put("SizeList", list);
        m.put("StockQuantity", total);
        return m;
    }

    /** A product's safety images (the documents page's images section): a title, a description and the images' addresses. */
    public record SafetyImages(String title, String description, List<String> images) {}

    /** The safety images a test gives, by product id; a product without any sends none. */
    public final Map<Integer, SafetyImages> safetyImages = new LinkedHashMap<>();

    /** The safety detail (DetailProductAndDocumentResponse): the seller as supplier, the product's documents and safety images. */
    Map<String, Object> safetyDetail(Catalogue.Product p) {
        Seller seller = sellers.getOrDefault(p.id(), shop);
        List<Map<String, Object>> items = List.of(
                Map.of("Title", "Unvan", "Description", seller.title()),
                Map.of("Title", "Marka", "Description", p.brand()));
        Map<String, Object> supplier = Map.of("Title", "İthalatçı / Üretici Bilgileri", "Type", 1, "Items", items);
        List<Map<String, Object>> files = new ArrayList<>();
        for (Document d : documents) {
            files.add(Map.of("Id", p.id() * 10 + d.displayOrder(), "FileName", p.code() + " " + d.title(), "FileType", 1,
                    "DisplayOrder", d.displayOrder(), "FilePath", server.root() + "/" + ShopApiServer.DOCS + p.code() + "-" + d.file() + ".pdf"));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("SupplierInformations", List.of(supplier));
        m.put("SafetyDocuments", Map.of("Title", "Ürün Belgeleri", "Files", files));
        SafetyImages safety = safetyImages.get(p.id());
        if (safety != null) {
            List<Map<String, Object>> images = new ArrayList<>();
            for (int i = 0; i < safety.images().size(); i++)
                images.add(Map.of("Id", p.id() * 100 + i, "FileName", p.code() + " " + (i + 1), "FileType", 2, "DisplayOrder", i + 1, "FilePath", safety.images().get(i)));
            m.put("SafetyImages", Map.of("Title", safety.title(), "Description", safety.description(), "Files", images));
        }
        return m;
    }

    /** The coupons (CouponItem) the product's price reaches. */
    List<Map<String, Object>> suitableCoupons(Catalogue.Product p) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Coupon c : coupons) {
            if (p.actualPrice() < c.minimum()) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("couponCode", c.code());
            m.put("validityDates", c.validity());
            m.put("campaignDescription", c.description());
            m.put("discountedPriceText", Catalogue.priceText(p.actualPrice() - c.discount()));
            m.put("showOnApp", true);
            m.put("showOnWeb", true);
            list.add(m);
        }
        return list;
    }

    /** The colour of a bank's logo (its name, e.g. bonus.png) or of the fit icon (fit.png), or null for another name. */
    Integer logoColour(String name) {
        if (name.equalsIgnoreCase("fit")) return ShopApiServer.logoColour(banks.size(), 0.6f);   // the fit icon of the Recommendation
        for (int i = 0; i < banks.size(); i++) if (banks.get(i).name().equalsIgnoreCase(name)) return ShopApiServer.logoColour(i, 0.6f);
        return null;
    }

    /** The banks' installment table (InstallmentOptionItem) for a price, up to maxCount installments. */
    List<Map<String, Object>> installments(double price, int maxCount) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Bank b : banks) {
            List<Map<String, Object>> rows = new ArrayList<>();
            b.rates().entrySet().stream().sorted(Map.Entry.comparingByKey())
                    .filter(e -> e.getKey() <= maxCount)
                    .forEach(e -> {
                        double total = Math.round(price * (100 + e.getValue())) / 100.0;
                        // amounts without the currency: the app's rows add " TL"
                        rows.add(Map.of("Count", e.getKey(), "Total", Catalogue.priceText(total).replace(" TL", ""),
                                "Value", Catalogue.priceText(Math.round(total * 100 / e.getKey()) / 100.0).replace(" TL", "")));
                    });
            if (rows.isEmpty()) continue;
            list.add(Map.of("CardName", b.name(), "Image", server.imageBase() + b.name().toLowerCase(Locale.ROOT) + ".png", "ProductInstalmentDetails", rows));
        }
        return list;
    }
}
