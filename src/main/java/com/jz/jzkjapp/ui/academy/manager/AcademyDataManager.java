package com.jz.jzkjapp.ui.academy.manager;

/**
 * The academy the user is in: set when a course's academy is opened (setAcademy), read by the
 * academy pages. productType "12" is the paid academy, "6" the bonus (分红) academy; studyMode 3
 * is the bonus study mode.
 * <p>
 * Java, because callers use both the property form ({@code productType}) and the getter form
 * ({@code getProductType()}), and both {@code AcademyDataManager.instance} and
 * {@code AcademyDataManager.getInstance()}.
 */
public final class AcademyDataManager {

    /** The one instance. */
    public static final AcademyDataManager instance = new AcademyDataManager();

    private String productId = "";
    private String productType = "";
    private int studyMode = 0;

    private AcademyDataManager() {
    }

    public static AcademyDataManager getInstance() {
        return instance;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId == null ? "" : productId;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType == null ? "" : productType;
    }

    public int getStudyMode() {
        return studyMode;
    }

    public void setStudyMode(int studyMode) {
        this.studyMode = studyMode;
    }
}
