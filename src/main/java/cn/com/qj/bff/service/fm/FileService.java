/*
 * Writes an uploaded multipart file to local disk under the directory set by bff.file.dir, in
 * tenant and category subfolders. It returns a bean that describes the stored file, or null when
 * there is nothing to store or the write fails.
 */
package cn.com.qj.bff.service.fm;

import cn.com.qj.bff.domain.fm.FmFileReDomainBean;

import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.io.File;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Repository;
import org.springframework.web.multipart.MultipartFile;

/**
 * 文件服务类：上传文件存入 bff.file.dir 下的 租户代码/文件分类 目录
 * 
 */
@Repository
public class FileService {

	private static final Logger logger = LoggerFactory.getLogger(FileService.class);

	/** 上传文件目录 */
	@Value("${bff.file.dir}")
	private String fileDir;

	/**保存上传文件（fileName为空时生成文件名），失败为null*/
	public FmFileReDomainBean saveFile(MultipartFile file, String tenantCode, String fileSort, String fileName) {
		// A null or empty upload returns null before any disk access.
		if (null == file || file.isEmpty()) {
			return null;
		}
		// getName keeps only the last path segment of the client's name, e.g. "a/b/c.png" gives
		// "c.png".
		String original = StringUtils.isBlank(file.getOriginalFilename()) ? "" : new File(file.getOriginalFilename()).getName();
		if (StringUtils.isBlank(fileName)) {
			// This keeps the original extension: "photo.jpg" gives 32 hex characters plus ".jpg";
			// a name with no dot gives no extension.
			int dot = original.lastIndexOf('.');
			fileName = UUID.randomUUID().toString().replace("-", "") + (dot < 0 ? "" : original.substring(dot));
		}
		// A blank fileSort becomes the folder "default", but the bean below still records the
		// fileSort as given.
		String path = tenantCode + "/" + (StringUtils.isBlank(fileSort) ? "default" : fileSort) + "/" + fileName;
		try {
			File dest = new File(fileDir, path).getAbsoluteFile();
			// Missing tenant and category folders are created first so that transferTo has a
			// parent to write into.
			dest.getParentFile().mkdirs();
			file.transferTo(dest);
		} catch (Exception e) {
			// A failed write also returns null, the same result as an empty upload.
			logger.error("fm.FileService.saveFile", e);
			return null;
		}
		FmFileReDomainBean fmFileReDomainBean = new FmFileReDomainBean();
		fmFileReDomainBean.setFileName(original);
		// fileUrl holds the relative path, not the absolute disk location.
		fmFileReDomainBean.setFileUrl(path);
		fmFileReDomainBean.setFileSort(fileSort);
		fmFileReDomainBean.setFileSize(file.getSize());
		fmFileReDomainBean.setTenantCode(tenantCode);
		return fmFileReDomainBean;
	}
}
